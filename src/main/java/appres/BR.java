package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int bannerContentUrl = 1;
    public static final int categoryVisible = 2;
    public static final int count = 3;
    public static final int description = 4;
    public static final int editor = 5;
    public static final int editors = 6;
    public static final int formReset = 7;
    public static final int icon = 8;
    public static final int imageUrl = 9;
    public static final int ingredientItem = 10;
    public static final int ingredientName = 11;
    public static final int isFiltered = 12;
    public static final int isFollowButtonVisible = 13;
    public static final int isFollowing = 14;
    public static final int isLoaded = 15;
    public static final int isVisibleAppBar = 16;
    public static final int label = 17;
    public static final int maxPoint = 18;
    public static final int message = 19;
    public static final int nickname = 20;
    public static final int onSubscribeClick = 21;
    public static final int pigmentType = 22;
    public static final int pointEnabled = 23;
    public static final int primaryVisible = 24;
    public static final int productCommerce = 25;
    public static final int profileImageUrl = 26;
    public static final int promotionDetail = 27;
    public static final int sampleGoodsItem = 28;
    public static final int secondaryVisible = 29;
    public static final int selected = 30;
    public static final int showSubscribe = 31;
    public static final int submitEnabled = 32;
    public static final int title = 33;
    public static final int url = 34;
    public static final int year = 35;
}
