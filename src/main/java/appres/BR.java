package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int bannerContentUrl = 1;
    public static final int count = 2;
    public static final int editor = 3;
    public static final int editors = 4;
    public static final int formReset = 5;
    public static final int imageUrl = 6;
    public static final int ingredientItem = 7;
    public static final int ingredientName = 8;
    public static final int isVisibleAppBar = 9;
    public static final int label = 10;
    public static final int maxPoint = 11;
    public static final int message = 12;
    public static final int onSubscribeClick = 13;
    public static final int pigmentType = 14;
    public static final int pointEnabled = 15;
    public static final int primaryVisible = 16;
    public static final int productCommerce = 17;
    public static final int promotionDetail = 18;
    public static final int sampleGoodsItem = 19;
    public static final int secondaryVisible = 20;
    public static final int selected = 21;
    public static final int showSubscribe = 22;
    public static final int submitEnabled = 23;
    public static final int title = 24;
    public static final int url = 25;
    public static final int year = 26;
}
