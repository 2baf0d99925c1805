package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int bannerContentUrl = 1;
    public static final int count = 2;
    public static final int description = 3;
    public static final int editor = 4;
    public static final int editors = 5;
    public static final int formReset = 6;
    public static final int icon = 7;
    public static final int imageUrl = 8;
    public static final int ingredientItem = 9;
    public static final int ingredientName = 10;
    public static final int isFiltered = 11;
    public static final int isFollowButtonVisible = 12;
    public static final int isFollowing = 13;
    public static final int isLoaded = 14;
    public static final int isVisibleAppBar = 15;
    public static final int label = 16;
    public static final int maxPoint = 17;
    public static final int message = 18;
    public static final int nickname = 19;
    public static final int onSubscribeClick = 20;
    public static final int pigmentType = 21;
    public static final int pointEnabled = 22;
    public static final int primaryVisible = 23;
    public static final int productCommerce = 24;
    public static final int profileImageUrl = 25;
    public static final int promotionDetail = 26;
    public static final int sampleGoodsItem = 27;
    public static final int secondaryVisible = 28;
    public static final int selected = 29;
    public static final int showSubscribe = 30;
    public static final int submitEnabled = 31;
    public static final int title = 32;
    public static final int url = 33;
    public static final int year = 34;
}
