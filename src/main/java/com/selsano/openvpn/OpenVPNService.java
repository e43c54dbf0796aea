/*
 * Runs an Android VPN service that can drive several tunnel kinds: an OpenVPN backend that talks
 * over a local management socket, a direct or native-binary backend set up with a fixed
 * full-tunnel route, and a WireGuard tunnel through GoBackend. The start methods share static
 * state (localSocket, activeBackend, goBackend, wgCallback, statsTimer), so each one first tears
 * down what an earlier start left behind, and stopVpn clears all of it. establishVpn turns the
 * vpnConfig built for the current start into a TUN interface, resolving overlapping included and
 * excluded routes first. Progress goes out as package-scoped broadcasts, and connectionState plus
 * the byte counters drive an ongoing foreground notification.
 */
package com.selsano.openvpn;

import messaging.MessageListener;

import timers.PeriodicTask;

import vpnconfig.TunnelConfig;

import routing.RouteCollection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import androidx.core.app.NotificationCompat;

import cidr.CidrAddress;

import com.applovin.impl.L1_2;
import com.facebook.internal.ConnectivityAndTapReceiver;
import com.wireguard.android.backend.GoBackend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import core.AddressValue;
import core.ClientTask;
import core.ConnectRequest;
import core.ConnectionInfo;
import core.ConnectionStatus;
import core.DirectBackend;
import core.ManagementSocket;
import core.NaiveBackend;
import core.NamedThread;
import core.OpenVpnBackend;
import core.RouteEntry;
import core.ServiceBinder;
import core.SocketClient;
import core.SocketOpenVpnBackend;
import core.VpnBackend;

import profiles.VpnProfile;

import runners.ServiceRunnable;

import tunnel.BackendError;
import tunnel.ErrorReason;
import tunnel.TunnelState;

import wgconfig.BadConfigError;
import wgconfig.WgConfig;

import wgtunnel.TunnelHandle;

public class OpenVPNService extends GoBackend.VpnService implements IInterface {
   /**
    * Static, so it outlives any one start. The OpenVPN start paths close it and replace it. The
    * direct and native paths close it and set it to null, which refreshState reads as "no socket
    * clients".
    */
   public static ManagementSocket localSocket;
   /**
    * Replaced on every start before the backend is started. establishVpn reads it without a null
    * check, so it must be set before establishVpn runs.
    */
   public TunnelConfig vpnConfig;
   public MessageListener configSource;
   public VpnProfile profile;
   public String pendingConfig;
   public List extraRoutes;
   public final ServiceBinder binder = new ServiceBinder(this);
   /**
    * Holds at most one backend at a time; every start method stops the running one before it
    * assigns a new one.
    */
   public static VpnBackend activeBackend;
   /**
    * A WireGuard session counts as live only while both wgCallback and goBackend are non-null;
    * stopVpn and refreshState test the pair together.
    */
   public static TunnelHandle wgCallback;
   public static GoBackend goBackend;
   /**
    * These three action names are null until onCreate derives them from the package name.
    */
   public static String statusAction;
   public static String byteCountAction;
   public static String serviceStatusAction;
   /**
    * Reporting timer for WireGuard, firing each second; it is replaced on each successful
    * WireGuard start and cancelled by stopVpn.
    */
   public static Timer statsTimer;
   /**
    * Registered in onCreate for the package's ".VPNSERVICE" action and unregistered in onDestroy,
    * so the two must stay paired.
    */
   public final ConnectivityAndTapReceiver statusReceiver = new ConnectivityAndTapReceiver(this, 10);
   /**
    * Work that keeps the service alive; once removeTag takes out the last tag, the service leaves
    * the foreground and stops itself.
    */
   public final CopyOnWriteArraySet activeTags = new CopyOnWriteArraySet<>();
   /**
    * Set by broadcastState and broadcastStatus; updateNotification looks it up in ConnectionStatus
    * to choose the title.
    */
   public String connectionState = "DISCONNECTED";
   public String vpnName = "OpenVPN";
   public long bytesIn = 0L;
   public long bytesOut = 0L;
   /**
    * The previous sample of the counters and the clock. updateNotification divides the change
    * since this sample by the elapsed time and then overwrites it.
    */
   public long lastBytesIn = 0L;
   public long lastBytesOut = 0L;
   public long lastTimeMillis = 0L;
   /**
    * Static gate for updateNotification. removeTag clears it and initNotificationChannel sets it
    * again.
    */
   public static boolean notificationEnabled = true;

   /**
    * Hands back the same ServiceBinder that onBind gives to every client not asking for the
    * platform VPN binder.
    */
   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   /**
    * Divides by 1024 while the value is above 1024 and a larger unit is left, with integer
    * division at each step. For example, 3,000,000 with byte units gives 2929 KB, which is still
    * above 1024, then 2 MB. Exactly 1024 stays "1024 B" because the test is <=. Past the last
    * short unit the number is no longer scaled.
    */
   public static String formatWithUnit(String longUnit, String[] shortUnits, long val) {
      long decNum = val;
      String decNumUnit = longUnit;

      for (String shortUnit : shortUnits) {
         if (decNum <= 1024L) {
            break;
         }

         decNum /= 1024L;
         decNumUnit = shortUnit;
      }

      return decNum + " " + decNumUnit;
   }

   public final void addInterfaceAddresses() throws SocketException {
      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

      while (interfaces.hasMoreElements()) {
         NetworkInterface ni = interfaces.nextElement();

         for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
            // The "127." prefix test drops loopback, and the Inet4Address test skips all IPv6
            // addresses.
            if (ia.getAddress() instanceof Inet4Address && !ia.getAddress().getHostAddress().startsWith("127.")) {
               TunnelConfig config = this.vpnConfig;
               CidrAddress address = new CidrAddress(ia.getAddress().getHostAddress(), ia.getNetworkPrefixLength());
               ((CopyOnWriteArrayList) ((RouteCollection) config.routeSet).entries).add(new RouteEntry(address, false));
            }
         }
      }

   }

   /**
    * The drawable must report a positive intrinsic width and height, because Bitmap.createBitmap
    * rejects a zero or negative size.
    */
   public static Bitmap drawableToBitmap(Drawable drawable) {
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   public final void initNotificationChannel() {
      // Turns notifications back on after removeTag disabled them. Creating a channel with an id
      // that already exists is allowed, so this can run on every start command.
      notificationEnabled = true;
      NotificationManager mNotificationManager = (NotificationManager) this.getSystemService("notification");
      NotificationChannel chan = new NotificationChannel("openvpn_notify", "openvpn", 0);
      chan.setLightColor(-65536);
      chan.setLockscreenVisibility(0);
      mNotificationManager.createNotificationChannel(chan);
      this.updateNotification();
      this.hashCode();
   }

   /**
    * Only UP, DOWN and TOGGLE are mapped to a broadcast status; any other state is ignored.
    */
   public final void onStateChanged(TunnelState state) {
      switch (state) {
         case UP:
            this.broadcastState("CONNECTED", null);
            break;
         case DOWN:
            this.broadcastState("FINISHED", null);
            break;
         case TOGGLE:
            this.broadcastState("CONNECTING", null);
            break;
         default:
            break;
      }

   }

   public final ParcelFileDescriptor establishVpn() {
      try {
         // A failure to list interfaces is only logged, so the tunnel still comes up without the
         // local-subnet exclusions.
         this.addInterfaceAddresses();
      } catch (SocketException e) {
         e.printStackTrace();
      }

      TunnelConfig config = this.vpnConfig;
      VpnService.Builder builder = new VpnService.Builder();
      // A null local address means no address was configured; the builder is then set to null and
      // the method returns null.
      CidrAddress localAddress = (CidrAddress) config.localAddress;
      if (localAddress != null) {
         builder.addAddress(localAddress.host, localAddress.prefixLength);
         String release = Build.VERSION.RELEASE;
         builder.setMtu(config.mtu);
         RouteCollection routes = (RouteCollection) config.routeSet;
         new CopyOnWriteArrayList<>();
         // Starts from a copy of routeSet so that the per-host entries added below do not go into
         // the config's own list.
         CopyOnWriteArrayList<RouteEntry> excludedRoutes = new CopyOnWriteArrayList<>();

         for (RouteEntry item : (CopyOnWriteArrayList<RouteEntry>) routes.entries) {
            excludedRoutes.add(item);
         }

         // Each rule is "<op>@<value>": -P/+P disallow/allow an app, +A/-A add an included/excluded host route
         for (String app : (CopyOnWriteArrayList<String>) config.appRules) {
            // A rule that is not in "op@value" form has no second element. Only
            // NameNotFoundException, raised for a package that is not installed, is caught: that
            // rule is skipped and the loop goes on.
            try {
               String[] senderApps = app.split("@");
               switch (senderApps[0]) {
                  case "-P":
                     // A config must not mix -P and +P rules, because VpnService.Builder rejects
                     // allowed and disallowed applications on the same builder.
                     builder.addDisallowedApplication(senderApps[1]);
                     break;
                  case "+P":
                     builder.addAllowedApplication(senderApps[1]);
                     break;
                  case "+A":
                     CidrAddress upIp = new CidrAddress(senderApps[1], 32);
                     excludedRoutes.add(new RouteEntry(upIp, true));
                     break;
                  case "-A":
                     CidrAddress downIp = new CidrAddress(senderApps[1], 32);
                     excludedRoutes.add(new RouteEntry(downIp, false));
                     break;
                  default:
                     break;
               }
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
            }
         }

         // Resolve overlapping entries, splitting ranges where included and excluded entries meet
         CopyOnWriteArrayList<RouteEntry> accept = new CopyOnWriteArrayList<>();
         // Entries come out in RouteEntry's natural order. cp is the current candidate and next is
         // the entry polled after it.
         PriorityQueue<RouteEntry> heap = new PriorityQueue<>(excludedRoutes);
         RouteEntry cp = heap.poll();
         while (cp != null) {
            RouteEntry next = heap.poll();
            if (next != null && cp.getLastAddress().compare(next.getFirstAddress()) != -1) {
               int startCompare = next.getFirstAddress().compare(cp.getFirstAddress());
               // This branch runs when next starts after cp, or when both start together and cp
               // has the shorter mask and so is the wider block. In both cases cp reaches over the
               // start of next.
               if (startCompare != 0 || cp.networkMask < next.networkMask) {
                  // When the two are of the same kind, nothing here changes: next is not
                  // re-queued, so cp absorbs it and is compared with the entry after it.
                  if (cp.included != next.included) {
                     RouteEntry[] split = cp.split();
                     // Of cp's two pieces, split[0] becomes the new candidate. split[1] is
                     // re-queued unless its mask equals next's mask, in which case only next goes
                     // back.
                     if (split[1].networkMask == next.networkMask) {
                        heap.add(next);
                     } else {
                        heap.add(split[1]);
                        heap.add(next);
                     }

                     cp = split[0];
                  }
                  // Skips the cp = next step so that the current cp, whether narrowed or not, is
                  // checked against the next queued entry.
                  continue;
               }

               // Both blocks start at the same address and next is at least as wide. If they are
               // of the same kind, control falls through to cp = next, so the wider block
               // survives.
               if (cp.included != next.included) {
                  RouteEntry[] split = next.split();
                  // For opposite kinds, next is split instead and its pieces are queued only if
                  // not already present. This keeps duplicate entries from looping forever.
                  if (!heap.contains(split[1])) {
                     heap.add(split[1]);
                  }

                  // split[0] is re-queued only when it does not end where cp ends, because a piece
                  // with the same range as cp is already represented by cp.
                  if (split[0].getLastAddress().compare(cp.getLastAddress()) != 0 && !heap.contains(split[0])) {
                     heap.add(split[0]);
                  }
                  continue;
               }
            } else {
               // When next is null, this also accepts the final candidate, and the loop then ends
               // because cp becomes null.
               accept.add(cp);
            }

            cp = next;
         }

         CopyOnWriteArrayList<RouteEntry> qualifiedRoutesCopy = new CopyOnWriteArrayList<>();

         // Excluded entries are used only to cut holes in the included ranges; they are never
         // handed to the builder.
         for (RouteEntry route : accept) {
            if (route.included) {
               qualifiedRoutesCopy.add(route);
            }
         }

         for (String dns : (CopyOnWriteArrayList<String>) config.dnsServers) {
            if ("samsung".equals(Build.BRAND)) {
               RouteEntry dnsRoute = new RouteEntry(new CidrAddress(dns, 32), true);
               boolean covered = false;

               for (RouteEntry includeRoute : qualifiedRoutesCopy) {
                  AddressValue includeStart = includeRoute.getFirstAddress();
                  AddressValue includeEnd = includeRoute.getLastAddress();
                  AddressValue dnsStart = dnsRoute.getFirstAddress();
                  AddressValue dnsEnd = dnsRoute.getLastAddress();
                  // Covered means the included range starts at or before the DNS address and ends
                  // at or after it.
                  if (includeStart.compare(dnsStart) != 1 && includeEnd.compare(dnsEnd) != -1) {
                     covered = true;
                  }
               }

               if (!covered) {
                  qualifiedRoutesCopy.add(dnsRoute);
               }
            }

            builder.addDnsServer(dns);
         }

         RouteEntry defaultRoute = new RouteEntry(new CidrAddress("224.0.0.0", 3), false);

         for (RouteEntry route : qualifiedRoutesCopy) {
            AddressValue includeStart = defaultRoute.getFirstAddress();
            AddressValue includeEnd = defaultRoute.getLastAddress();
            AddressValue routeStart = route.getFirstAddress();
            AddressValue routeEnd = route.getLastAddress();
            if (includeStart.compare(routeStart) == 1 || includeEnd.compare(routeEnd) == -1) {
               builder.addRoute(route.getFirstAddress().toString(), route.networkMask);
            }
         }

         // Custom routes skip resolution and filtering. Each one must be "address/prefix" with a
         // numeric prefix, or the split or parseInt throws out of this method.
         for (String route : (CopyOnWriteArrayList<String>) config.customRoutes) {
            String[] split = route.split("/");
            builder.addRoute(split[0], Integer.parseInt(split[1]));
         }

         // Passing null makes the tunnel follow the system's default network instead of a fixed
         // set of underlying networks.
         builder.setUnderlyingNetworks(null);
      } else {
         builder = null;
      }

      if (builder != null) {
         builder.setSession("OpenVPNSession");
         try {
            // establish returns null when the app is not prepared as the VPN, or no longer is;
            // this method hands that null straight back.
            return builder.establish();
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
         }
      }

      return null;
   }

   /**
    * Derives every action name from the package name, so the broadcasts and the receiver filter
    * stay scoped to this app. On API 33 and above, registerReceiver needs an explicit export flag,
    * which is why a separate overload is used there.
    */
   @Override
   public final void onCreate() {
      super.onCreate();
      String packageName = this.getApplicationContext().getPackageName();
      statusAction = packageName + ".VPN_STATUS";
      serviceStatusAction = packageName + ".SERVICE_STATUS";
      byteCountAction = packageName + ".BYTECOUNT";
      if (Build.VERSION.SDK_INT >= 33) {
         this.registerReceiver(this.statusReceiver, new IntentFilter(packageName + ".VPNSERVICE"), 2);
      } else {
         this.registerReceiver(this.statusReceiver, new IntentFilter(packageName + ".VPNSERVICE"));
      }

   }

   public final void addTag(String tag) {
      this.activeTags.add(tag);
   }

   /**
    * Stores the counters before refreshing the notification, which takes its rate from the change
    * since the last sample. Only receivers holding ACCESS_NETWORK_STATE get this broadcast.
    */
   public final void broadcastByteCount(long bytesIn, long bytesOut) {
      this.bytesIn = bytesIn;
      this.bytesOut = bytesOut;
      this.updateNotification();
      Intent intent = new Intent();
      intent.setAction(byteCountAction);
      intent.putExtra("bytesIn", bytesIn);
      intent.putExtra("bytesOut", bytesOut);
      this.sendBroadcast(intent, "android.permission.ACCESS_NETWORK_STATE");
   }

   /**
    * Uses the service-status action and, unlike broadcastState, leaves the notification alone. It
    * still changes connectionState, which the next notification refresh will show.
    */
   public final void broadcastStatus(String status) {
      this.connectionState = status;
      Intent intent = new Intent();
      intent.setAction(serviceStatusAction);
      intent.putExtra("status", status);
      this.sendBroadcast(intent, "android.permission.ACCESS_NETWORK_STATE");
   }

   /**
    * The message extra is added only when a message is given; the status extra is always present.
    */
   public final void broadcastState(String status, String message) {
      this.connectionState = status;
      Intent intent = new Intent();
      intent.setAction(statusAction);
      if (message != null) {
         intent.putExtra("message", message);
      }

      intent.putExtra("status", status);
      this.sendBroadcast(intent, "android.permission.ACCESS_NETWORK_STATE");
      this.updateNotification();
   }

   /**
    * Builds and posts the ongoing notification. The icon, target activity and intent action come
    * from application meta-data when present, otherwise from defaults. The title follows
    * connectionState, and the text shows the rates and totals in each direction.
    */
   public final void updateNotification() {
      if (!notificationEnabled) {
         return;
      }

      Resources resources = this.getApplicationContext().getResources();
      String appName = this.getApplicationContext().getPackageName();
      String notificationIcon = "ic_stat_name";
      String intentAction = "android.intent.action.MAIN";
      String className = ".MainActivity";

      try {
         // Flag 128 asks for meta-data. The manifest must declare application meta-data, because
         // metaData is null without it and only NameNotFoundException is caught.
         BaseBundle bundle = this.getPackageManager().getApplicationInfo(appName, 128).metaData;
         String value = bundle.getString("VPN_NOTIFICATION_ICON", "");
         if (!"".equals(value)) {
            notificationIcon = value;
         }

         value = bundle.getString("VPN_PENDING_INTENT_ACTIVITY", "");
         if (!"".equals(value)) {
            className = value;
         }

         value = bundle.getString("VPN_PENDING_INTENT", "");
         if (!"".equals(value)) {
            intentAction = value;
         }
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      // getIdentifier returns 0 when no drawable has this name, and getDrawable then throws, so
      // the icon name must match a drawable resource.
      int resourceId = resources.getIdentifier(notificationIcon, "drawable", appName);
      Drawable drawable = resources.getDrawable(resourceId);
      Bitmap appBitmap = drawableToBitmap(this.getPackageManager().getApplicationIcon(this.getApplicationInfo()));
      drawableToBitmap(drawable);
      Intent intentMainActivity = new Intent(intentAction);
      StringBuilder componentClass = new StringBuilder();
      // A leading dot makes the class name relative to the package. For example, ".MainActivity"
      // in com.example.app becomes com.example.app.MainActivity, while a fully qualified name is
      // used as it is.
      if (className.startsWith(".")) {
         componentClass.append(appName);
      }

      componentClass.append(className);
      intentMainActivity.setComponent(new ComponentName(appName, componentClass.toString()));
      // The activity is launched in a new task because the intent starts from a service rather
      // than an activity.
      intentMainActivity.setFlags(268435456);
      TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
      stackBuilder.addNextIntentWithParentStack(intentMainActivity);
      // The PendingIntent is immutable and updates any existing one in place. Newer platform
      // levels require mutability to be stated.
      PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, 67108864 | 134217728);
      NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "openvpn_notify");
      ConnectionStatus status;
      // A cached status is used when there is one. Otherwise the first 11 rows of STATES are
      // scanned by name, and an unmatched state becomes UNKNOWN. The result of the scan is not
      // stored in CACHE here.
      if (!ConnectionStatus.CACHE.containsKey(this.connectionState)) {
         Object[][] states = ConnectionStatus.STATES;
         int index = 0;

         while (true) {
            if (index >= 11) {
               status = ConnectionStatus.UNKNOWN;
               break;
            }

            Object[] entry = states[index];
            if (entry[0].toString().equals(this.connectionState)) {
               status = new ConnectionStatus(entry[0].toString(), (Integer) entry[1]);
               break;
            }

            ++index;
         }
      } else {
         status = (ConnectionStatus) ConnectionStatus.CACHE.get(this.connectionState);
      }

      // Levels 1 and 2 give "Connecting", level 3 gives "Connected" with vpnName, and every other
      // level gives "Disconnected".
      switch (status.level) {
         case 1:
         case 2:
            notificationBuilder.setContentTitle("Connecting");
            break;
         case 3:
            notificationBuilder.setContentTitle("Connected: " + this.vpnName);
            break;
         default:
            notificationBuilder.setContentTitle("Disconnected");
      }

      // Byte change times 8000 over elapsed milliseconds gives bits per second. For example,
      // 250,000 bytes over 2000 ms is 1,000,000 bit/s, which formatWithUnit shows as "976 kbit/s".
      // On the first call lastTimeMillis is 0, so the rate is close to 0.
      long bytesInCalc = this.bytesIn - this.lastBytesIn;
      long bytesOutCalc = this.bytesOut - this.lastBytesOut;
      long now = (new Date()).getTime();
      long diffTime = now - this.lastTimeMillis;
      this.lastTimeMillis = now;
      double currIn;
      double currOut;
      if (diffTime > 0L) {
         currIn = (double) bytesInCalc * 8000.0 / (double) diffTime;
         currOut = (double) bytesOutCalc * 8000.0 / (double) diffTime;
      } else {
         currIn = 0.0D;
         currOut = 0.0D;
      }

      // Every call resets the sample, including calls made from state broadcasts, so the next rate
      // covers only the time since the latest refresh of any kind.
      this.lastBytesOut = this.bytesOut;
      this.lastBytesIn = this.bytesIn;
      String[] rateUnits = new String[]{"kbit/s", "Mbit/s", "Gbit/s", "Tbit/s"};
      String inRate = formatWithUnit("bit/s", rateUnits, Math.round(currIn));
      String inTotal = formatWithUnit("B", new String[]{"KB", "MB", "GB", "TB"}, this.bytesIn);
      String outRate = formatWithUnit("bit/s", rateUnits, Math.round(currOut));
      String outTotal = formatWithUnit("B", new String[]{"KB", "MB", "GB", "TB"}, this.bytesOut);
      notificationBuilder.setContentText("↓ " + inRate + " " + inTotal + " - ↑ " + outRate + " " + outTotal);
      notificationBuilder.setOnlyAlertOnce(true);
      notificationBuilder.setOngoing(true);
      notificationBuilder.setLargeIcon(appBitmap);
      notificationBuilder.setSmallIcon(resourceId);
      // Minimum priority keeps the notification from intruding while it stays ongoing.
      notificationBuilder.setPriority(-2);
      notificationBuilder.setContentIntent(pendingIntent);
      Notification notification = notificationBuilder.build();
      if (Build.VERSION.SDK_INT >= 34) {
         L1_2.m(this, notification);
      } else {
         // Reusing id 101 replaces the foreground notification on each refresh instead of posting
         // a new one.
         this.startForeground(101, notification);
      }
   }

   /**
    * Undoes the registration made in onCreate before the platform teardown runs.
    */
   @Override
   public final void onDestroy() {
      this.unregisterReceiver(this.statusReceiver);
      super.onDestroy();
   }

   /**
    * Stops every backend and broadcasts FINISHED when the system takes the VPN permission away.
    */
   @Override
   public final void onRevoke() {
      this.stopVpn();
      super.onRevoke();
   }

   /**
    * The system binds with the "android.net.VpnService" action and must get the platform binder;
    * every other client gets the ServiceBinder.
    */
   @Override
   public final IBinder onBind(Intent intent) {
      String actionBackup = intent != null ? intent.getAction() : null;
      return (IBinder) ("android.net.VpnService".equals(actionBackup) ? super.onBind(intent) : this.binder);
   }

   /**
    * Sets up the notification first so the service goes to the foreground at once. An intent from
    * this package starts a connect only when its action is OPENVPN_SERVICE_CONNECT, and other
    * own-package actions do nothing. A null intent or a foreign component starts a connect with no
    * intent. The connect runs on a "VPN Starter" thread, and the return value 2 is
    * START_NOT_STICKY.
    */
   @Override
   public final int onStartCommand(final Intent intent, int flags, int startId) {
      this.initNotificationChannel();
      if (intent != null && intent.getComponent() != null && intent.getComponent().getPackageName().equals(this.getPackageName())) {
         if ("OPENVPN_SERVICE_CONNECT".equals(intent.getAction())) {
            ConnectRequest request = new ConnectRequest(this, intent);
            NamedThread starter = new NamedThread(new ServiceRunnable(26, this, request), "VPN Starter");
            starter.start();
         }

      } else {
         ConnectRequest request = new ConnectRequest(this, null);
         NamedThread starter = new NamedThread(new ServiceRunnable(26, this, request), "VPN Starter");
         starter.start();
      }

      return 2;
   }

   /**
    * Recreates the "isocket" management socket with the new listener and stops any running
    * backend. The new backend starts only if it reports itself prepared and the socket opened;
    * otherwise EXITING is broadcast and vpnConfig keeps its old value.
    */
   public final void startVpnBackend(VpnProfile profileIn, MessageListener messageListener) {
      if (localSocket == null) {
         localSocket = new ManagementSocket(this.getApplicationContext().getCacheDir().getAbsolutePath(), this, messageListener, "isocket");
      } else {
         localSocket.close();
         localSocket = new ManagementSocket(this.getApplicationContext().getCacheDir().getAbsolutePath(), this, messageListener, "isocket");
      }

      if (activeBackend != null && activeBackend.isRunning()) {
         activeBackend.stop();
      }

      OpenVpnBackend backend = new SocketOpenVpnBackend(this.getApplicationContext(), this);
      activeBackend = backend;
      if (backend.isPrepared()) {
         localSocket.open();
         if (localSocket.started) {
            this.vpnConfig = new TunnelConfig();
            activeBackend.start(profileIn, localSocket.getSocket());
         } else {
            this.broadcastState("EXITING", null);
         }
      } else {
         this.broadcastState("EXITING", null);
      }
   }

   /**
    * Starts the direct backend with no management socket, a full-tunnel route and the profile's
    * DNS servers. The server itself is added as an excluded /32 so that its traffic stays outside
    * the tunnel.
    */
   public final void startDefaultTunnel(VpnProfile profile) {
      if (localSocket != null) {
         localSocket.close();
         localSocket = null;
      }

      if (activeBackend != null && activeBackend.isRunning()) {
         activeBackend.stop();
      }

      this.getApplicationContext();
      DirectBackend directBackend = new DirectBackend();
      directBackend.running = false;
      directBackend.service = this;
      activeBackend = directBackend;
      this.vpnConfig = new TunnelConfig();
      ConnectionInfo connectInput = profile.getConnectionInfo();
      TunnelConfig connectOutput = this.vpnConfig;

      // Candidate private subnets keyed by first octet; octets already used by a local interface are dropped
      HashMap<Integer, String> freeSubnets = new HashMap<>();
      freeSubnets.put(10, "10.111.222.0");
      freeSubnets.put(172, "172.16.9.1");
      freeSubnets.put(192, "192.168.20.1");
      freeSubnets.put(169, "169.254.19.0");

      try {
         Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

         while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            Enumeration<InetAddress> addresses = ni.getInetAddresses();

            while (addresses.hasMoreElements()) {
               InetAddress inetAddr = addresses.nextElement();
               if (!inetAddr.isLoopbackAddress()) {
                  freeSubnets.remove(inetAddr.getAddress()[0] & 0xff);
               }
            }
         }
      } catch (SocketException e) {
         e.printStackTrace();
      }

      freeSubnets.toString();
      // HashMap order is not specified, so when several candidates remain, which one is chosen
      // depends on the map.
      String[] candidates = freeSubnets.values().toArray(new String[0]);
      connectOutput.setIfconfig(candidates.length > 0 ? candidates[0] + " 255.255.255.255 " + 1500 : "");
      this.vpnConfig.addRoute("0.0.0.0 0.0.0.0");
      TunnelConfig routesConfig = this.vpnConfig;
      CidrAddress v4addr = new CidrAddress(connectInput.serverAddress, 32);
      ((CopyOnWriteArrayList) ((RouteCollection) routesConfig.routeSet).entries).add(new RouteEntry(v4addr, false));
      ((CopyOnWriteArrayList) this.vpnConfig.dnsServers).add(connectInput.primaryDns);
      ((CopyOnWriteArrayList) this.vpnConfig.dnsServers).add(connectInput.secondaryDns);
      activeBackend.start(profile, null);
   }

   /**
    * Same setup as startDefaultTunnel, but the backend runs the libnaive.so binary from the app's
    * native library directory. If the package lookup fails, binaryPath is null.
    */
   public final void startNaiveTunnel(VpnProfile profile) {
      if (localSocket != null) {
         localSocket.close();
         localSocket = null;
      }

      if (activeBackend != null && activeBackend.isRunning()) {
         activeBackend.stop();
      }

      Context appContext = this.getApplicationContext();
      NaiveBackend naiveBackend = new NaiveBackend();
      naiveBackend.context = appContext;
      naiveBackend.running = false;
      naiveBackend.service = this;
      String binaryPath;
      try {
         String nativeLibraryDir = appContext.getPackageManager()
                 .getPackageInfo(appContext.getPackageName(), 0).applicationInfo.nativeLibraryDir;
         binaryPath = nativeLibraryDir + "/libnaive.so";
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         binaryPath = null;
      }

      naiveBackend.binaryPath = binaryPath;
      activeBackend = naiveBackend;
      this.vpnConfig = new TunnelConfig();
      ConnectionInfo connectInput = profile.getConnectionInfo();
      TunnelConfig connectOutput = this.vpnConfig;

      // Candidate private subnets keyed by first octet; octets already used by a local interface are dropped
      HashMap<Integer, String> freeSubnets = new HashMap<>();
      freeSubnets.put(10, "10.111.222.0");
      freeSubnets.put(172, "172.16.9.1");
      freeSubnets.put(192, "192.168.20.1");
      freeSubnets.put(169, "169.254.19.0");

      try {
         Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

         while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            Enumeration<InetAddress> addresses = ni.getInetAddresses();

            while (addresses.hasMoreElements()) {
               InetAddress inetAddr = addresses.nextElement();
               if (!inetAddr.isLoopbackAddress()) {
                  freeSubnets.remove(inetAddr.getAddress()[0] & 0xff);
               }
            }
         }
      } catch (SocketException e) {
         e.printStackTrace();
      }

      freeSubnets.toString();
      String[] candidates = freeSubnets.values().toArray(new String[0]);
      connectOutput.setIfconfig(candidates.length > 0 ? candidates[0] + " 255.255.255.255 " + 1500 : "");
      this.vpnConfig.addRoute("0.0.0.0 0.0.0.0");
      TunnelConfig routesConfig = this.vpnConfig;
      CidrAddress v4addr = new CidrAddress(connectInput.serverAddress, 32);
      ((CopyOnWriteArrayList) ((RouteCollection) routesConfig.routeSet).entries).add(new RouteEntry(v4addr, false));
      ((CopyOnWriteArrayList) this.vpnConfig.dnsServers).add(connectInput.primaryDns);
      ((CopyOnWriteArrayList) this.vpnConfig.dnsServers).add(connectInput.secondaryDns);
      activeBackend.start(profile, null);
   }

   /**
    * Same flow as startVpnBackend, but with the plain OpenVpnBackend and a socket opened without a
    * name. When extraRoutes is given, the config starts with empty lists and takes those strings
    * as appRules, which establishVpn reads in the "op@value" rule format.
    */
   public final void startTunnelWithConfig(VpnProfile profileIn, MessageListener getMessageListener, List extraRoutes) {
      if (localSocket == null) {
         localSocket = new ManagementSocket(this.getApplicationContext().getCacheDir().getAbsolutePath(), this, getMessageListener);
      } else {
         localSocket.close();
         localSocket = new ManagementSocket(this.getApplicationContext().getCacheDir().getAbsolutePath(), this, getMessageListener);
      }

      if (activeBackend != null && activeBackend.isRunning()) {
         activeBackend.stop();
      }

      OpenVpnBackend backend = new OpenVpnBackend(this.getApplicationContext(), this);
      activeBackend = backend;
      if (backend.isPrepared()) {
         localSocket.open();
         if (localSocket.started) {
            if (extraRoutes == null) {
               this.vpnConfig = new TunnelConfig();
            } else {
               TunnelConfig config = new TunnelConfig(0);
               config.routeSet = new RouteCollection(20);
               config.dnsServers = new CopyOnWriteArrayList<>();
               config.customRoutes = new CopyOnWriteArrayList<>();
               CopyOnWriteArrayList appRules = new CopyOnWriteArrayList<>();
               config.appRules = appRules;
               appRules.addAll(extraRoutes);
               this.vpnConfig = config;
            }

            activeBackend.start(profileIn, localSocket.getSocket());
         } else {
            this.broadcastState("EXITING", null);
         }
      } else {
         this.broadcastState("EXITING", null);
      }
   }

   /**
    * Adds the "WG" tag so that removeTag can later stop the service. It stores a fresh handle in
    * wgCallback, creates goBackend and parses the profile text as UTF-8. A parse error broadcasts
    * FINISHED and removes the tag; a good config is handed to a "WG_UP" thread.
    */
   public final void startWireGuard(VpnProfile profileIn) {
      this.addTag("WG");
      this.broadcastState("CONNECTING", null);
      TunnelState initialState = TunnelState.DOWN;
      Object defaultHandle = TunnelHandle.DEFAULT;
      com.android.billingclient.api.d stateListener = new com.android.billingclient.api.d(this, 22);
      TunnelHandle handle = new TunnelHandle(24, false);
      handle.listener = stateListener;
      wgCallback = handle;
      goBackend = new GoBackend(this);
      Object backendState = GoBackend.e;
      super.onStartCommand(null, 0, 0);
      byte[] configBytes = profileIn.config.getBytes(StandardCharsets.UTF_8);
      ByteArrayInputStream stream = new ByteArrayInputStream(configBytes);
      WgConfig wgConfig;

      try {
         wgConfig = WgConfig.parse(stream);
      } catch (BadConfigError | IOException e) {
         this.broadcastState("FINISHED", null);
         this.removeTag("WG");
         return;
      }

      Object threadState = NamedThread.shared;
      NamedThread starter = new NamedThread(new ServiceRunnable(27, this, wgConfig), "WG_UP");
      starter.start();
   }

   /**
    * Tears down every kind of tunnel whichever one is active and always broadcasts FINISHED.
    * localSocket is closed but not set to null, so a later OpenVPN start closes it once more
    * before replacing it.
    */
   public final void stopVpn() {
      if (activeBackend != null) {
         activeBackend.stop();
         activeBackend = null;
      }

      if (localSocket != null) {
         localSocket.close();
      }

      if (statsTimer != null) {
         statsTimer.cancel();
         statsTimer = null;
      }

      // goBackend and wgCallback are cleared only after the call returns. If it throws, both stay
      // set and refreshState still treats WireGuard as present.
      if (goBackend != null && wgCallback != null) {
         try {
            GoBackend wg = goBackend;
            wg.c(TunnelState.DOWN, null, wgCallback);
            goBackend = null;
            wgCallback = null;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      this.broadcastState("FINISHED", null);
   }

   /**
    * Once the set is empty, notifications are turned off, so updateNotification returns early
    * until initNotificationChannel runs again. The service then leaves the foreground, removing
    * its notification, and stops.
    */
   public final void removeTag(String tag) {
      this.activeTags.remove(tag);
      this.activeTags.toString();
      if (this.activeTags.size() == 0) {
         this.hashCode();
         notificationEnabled = false;
         this.stopForeground(true);
         this.stopSelf();
      }

   }

   /**
    * Blocks the calling thread. Only UNABLE_TO_START_VPN is retried, after a 2-second sleep and by
    * recursion, so retries=3 allows up to four attempts and about 6 seconds of sleep. On success
    * the stats timer is replaced, first firing after 1 s and then each second.
    */
   public final void startWireGuardWithRetry(final WgConfig wgConfig, final int retries) {
      try {
         wgConfig.toString();
         goBackend.c(TunnelState.UP, wgConfig, wgCallback);
         if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
         }

         Timer timer = new Timer();
         statsTimer = timer;
         timer.scheduleAtFixedRate(new PeriodicTask(this, 2), 1000L, 1000L);
      } catch (BackendError ex) {
         if (ex.reason.equals(ErrorReason.UNABLE_TO_START_VPN) && retries > 0) {
            try {
               Thread.sleep(2000L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            this.startWireGuardWithRetry(wgConfig, retries - 1);
         } else {
            // The tag is removed before FINISHED is broadcast. If that empties the set,
            // notificationEnabled is already false, so the broadcast does not post the
            // notification again.
            this.removeTag("WG");
            this.broadcastState("FINISHED", null);
         }
      } catch (Exception e) {
         e.toString();
         this.removeTag("WG");
         this.broadcastState("FINISHED", null);
      }

   }

   /**
    * Checks the sources in a fixed order: management-socket clients, then a prepared direct or
    * native backend, then a WireGuard pair, and otherwise EXITING. Each socket client is flagged,
    * sent "state" and given its own "UpdateState" thread.
    */
   public final void refreshState() {
      if (localSocket != null && localSocket.clients.size() > 0) {
         for (SocketClient cl : (CopyOnWriteArrayList<SocketClient>) localSocket.clients) {
            cl.stateRequested = true;
            cl.send("state");
            (new NamedThread(new ClientTask(cl, 1), "UpdateState")).start();
         }
      } else if (activeBackend != null && (activeBackend instanceof DirectBackend || activeBackend instanceof NaiveBackend) && activeBackend.isPrepared()) {
         if (activeBackend.isRunning()) {
            this.broadcastState("CONNECTED", null);
         } else {
            this.broadcastState("CONNECTING", null);
         }
      } else if (goBackend != null && wgCallback != null) {
         // The tunnel is reported UP when goBackend's c_3 holds this service's handle, and DOWN
         // otherwise.
         if (goBackend.c_3 == wgCallback) {
            this.onStateChanged(TunnelState.UP);
         } else {
            this.onStateChanged(TunnelState.DOWN);
         }
      } else {
         this.broadcastState("EXITING", null);
      }
   }
}
