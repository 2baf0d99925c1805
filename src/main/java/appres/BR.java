package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int count = 1;
    public static final int ingredientItem = 2;
    public static final int ingredientName = 3;
    public static final int isVisibleAppBar = 4;
    public static final int label = 5;
    public static final int maxPoint = 6;
    public static final int pigmentType = 7;
    public static final int pointEnabled = 8;
    public static final int productCommerce = 9;
    public static final int promotionDetail = 10;
    public static final int sampleGoodsItem = 11;
    public static final int selected = 12;
    public static final int year = 13;
}
