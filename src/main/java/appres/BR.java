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
    public static final int formReset = 4;
    public static final int imageUrl = 5;
    public static final int ingredientItem = 6;
    public static final int ingredientName = 7;
    public static final int isVisibleAppBar = 8;
    public static final int label = 9;
    public static final int maxPoint = 10;
    public static final int message = 11;
    public static final int pigmentType = 12;
    public static final int pointEnabled = 13;
    public static final int primaryVisible = 14;
    public static final int productCommerce = 15;
    public static final int promotionDetail = 16;
    public static final int sampleGoodsItem = 17;
    public static final int secondaryVisible = 18;
    public static final int selected = 19;
    public static final int submitEnabled = 20;
    public static final int title = 21;
    public static final int url = 22;
    public static final int year = 23;
}
