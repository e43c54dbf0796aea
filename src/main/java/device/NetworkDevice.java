package device;

/** A device found on the Wi-Fi subnet: address, MAC, vendor and name as the scan fills them in. */
public class NetworkDevice {
    public String ip;
    public String mac;
    public String vendor;
    public String deviceName;

    public NetworkDevice(String ip, String mac, String vendor, String deviceName) {
        this.ip = ip;
        this.mac = mac;
        this.vendor = vendor;
        this.deviceName = deviceName;
    }

    public void updateVendor(String vendor) {
        this.vendor = vendor;
    }
}
