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

    // The names the result screens read the device by.
    public String getIpAddress() {
        return ip;
    }

    public String getMacAddress() {
        return mac;
    }

    public String getManufacturer() {
        return vendor;
    }

    public String getName() {
        return deviceName;
    }

    public void updateVendor(String vendor) {
        this.vendor = vendor;
    }
}
