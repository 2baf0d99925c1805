package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int bannerContentUrl = 1;
    public static final int count = 2;
    public static final int editors = 3;
    public static final int imageUrl = 4;
    public static final int ingredientItem = 5;
    public static final int ingredientName = 6;
    public static final int isVisibleAppBar = 7;
    public static final int label = 8;
    public static final int maxPoint = 9;
    public static final int message = 10;
    public static final int pigmentType = 11;
    public static final int pointEnabled = 12;
    public static final int productCommerce = 13;
    public static final int promotionDetail = 14;
    public static final int sampleGoodsItem = 15;
    public static final int selected = 16;
    public static final int title = 17;
    public static final int url = 18;
    public static final int year = 19;
}
