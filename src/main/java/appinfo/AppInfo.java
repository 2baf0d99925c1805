package appinfo;

/** The running app's version and the device it runs on. */
public interface AppInfo {
    int getVersionCode();

    String getDeviceId();

    String getVersionName();
}
