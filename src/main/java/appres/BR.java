package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int ingredientItem = 1;
    public static final int isVisibleAppBar = 2;
    public static final int label = 3;
    public static final int maxPoint = 4;
    public static final int pigmentType = 5;
    public static final int pointEnabled = 6;
    public static final int productCommerce = 7;
    public static final int promotionDetail = 8;
    public static final int sampleGoodsItem = 9;
}
