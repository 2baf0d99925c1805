/*
 * Maps each data-binding variable name to a fixed int id, which code passes to setVariable and
 * notifyPropertyChanged. A binding and its callers agree only while every name keeps its number
 * and no two names share one.
 */
package appres;

/**
 * The ids of the data-binding variables, which setVariable and notifyPropertyChanged take. 0
 * stands for all of a binding's variables at once.
 */
public class BR {
    public static final int _all = 0;
    /**
     * Ids 1 to 43 run in alphabetical order of their names, from bannerContentUrl to year.
     */
    public static final int bannerContentUrl = 1;
    public static final int businessInformation = 2;
    public static final int categoryVisible = 3;
    public static final int count = 4;
    public static final int description = 5;
    public static final int editor = 6;
    public static final int editors = 7;
    public static final int eventName = 8;
    public static final int formReset = 9;
    public static final int hasClickAction = 10;
    public static final int icon = 11;
    public static final int imageUrl = 12;
    public static final int ingredientItem = 13;
    public static final int ingredientName = 14;
    public static final int isExtend = 15;
    public static final int isFiltered = 16;
    public static final int isFollowButtonVisible = 17;
    public static final int isFollowing = 18;
    public static final int isLoaded = 19;
    public static final int isVisibleAppBar = 20;
    public static final int label = 21;
    public static final int loginEnabled = 22;
    public static final int maxPoint = 23;
    public static final int message = 24;
    public static final int nickname = 25;
    public static final int onClick = 26;
    public static final int onSubscribeClick = 27;
    public static final int period = 28;
    public static final int pigmentType = 29;
    public static final int pointEnabled = 30;
    public static final int primaryVisible = 31;
    public static final int productCommerce = 32;
    public static final int profileImageUrl = 33;
    public static final int promotionDetail = 34;
    public static final int sampleGoodsItem = 35;
    public static final int secondaryVisible = 36;
    public static final int selected = 37;
    public static final int showSubscribe = 38;
    public static final int submitEnabled = 39;
    public static final int subtitle = 40;
    public static final int title = 41;
    public static final int url = 42;
    public static final int year = 43;
    /**
     * event and eventOption break the alphabetical run and take 44 and 45 after year. A new
     * variable needs a number not already used here, such as 46; a shared number would make
     * setVariable set the wrong variable.
     */
    public static final int event = 44;
    public static final int eventOption = 45;
}
