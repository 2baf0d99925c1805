package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int bannerContentUrl = 1;
    public static final int count = 2;
    public static final int imageUrl = 3;
    public static final int ingredientItem = 4;
    public static final int ingredientName = 5;
    public static final int isVisibleAppBar = 6;
    public static final int label = 7;
    public static final int maxPoint = 8;
    public static final int message = 9;
    public static final int pigmentType = 10;
    public static final int pointEnabled = 11;
    public static final int productCommerce = 12;
    public static final int promotionDetail = 13;
    public static final int sampleGoodsItem = 14;
    public static final int selected = 15;
    public static final int title = 16;
    public static final int url = 17;
    public static final int year = 18;
}
