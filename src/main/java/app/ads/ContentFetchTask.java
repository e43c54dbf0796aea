package app.ads;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import app.ads4.TagMessageBuilder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.zzcw;
import com.dravirio.home.LauncherApp;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

// Task that either loads featured content or queries owned purchases.
public final class ContentFetchTask implements Callable {

    /**
     * mode is fixed by the constructor used. call() treats 0 as the content fetch and every other
     * value as the billing query, and casts source, tag and target to the types that constructor
     * stored.
     */
    public final int mode;
    // mode 0 = featured content, mode 1 = owned purchases query.
    public final Object source;
    public final String tag;
    public final Object target;

    /**
     * The third argument lands in target and is appended verbatim to the request URL, right after
     * the skip count.
     */
    public ContentFetchTask(I6.ResourceHolder adList, String name, String url) {
        // Featured content branch: fetch content from the server.
        source = adList; tag = name; target = url; mode = 0;
    }

    public ContentFetchTask(com.android.billingclient.api.a_2 client, PurchasesResponseListener listener, String type) {
        // Billing branch: query owned purchases.
        target = listener; tag = type; source = client; mode = 1;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ArrayList ads = new ArrayList();
                Locale defaultLoc = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS", defaultLoc);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String userId = (String) target;
                I6.ResourceHolder list = (I6.ResourceHolder) source;
                String tagVal = tag;
                // A null or "default" tag uses the featured endpoint, and any other tag uses the
                // tag endpoint. skip is the size of list.first, so with 8 items already held the
                // request asks for items 9 to 12 (count=4).
                String adUrl = (tagVal == null || tagVal.equals("default"))
                        ? "https://content-api.example/content/featured?count=4&skip=" + ((ArrayList) list.first).size() + userId
                        : TagMessageBuilder.startUrl("https://content-api.example/articletag?tags=", tagVal, "&count=4&skip=").append(((ArrayList) list.first).size()).append("&eventsource=com.applock.launcher").append(userId).toString();
                Timber.a("Featured Content URL: %s", adUrl);
                HttpRequestBuilder rb = new HttpRequestBuilder();
                rb.url(adUrl);
                rb.method("GET", null);
                HttpRequest request = rb.build();
                HashMap extra = new HashMap();
                try {
                    // This is a synchronous OkHttp call that blocks until the response arrives, so
                    // call() must run off the main thread.
                    HttpResponse response = FirebasePerfOkHttpClient.execute(LauncherApp.httpClient.newCall(request));
                    // Any throwable while reading closes the response before rethrowing, and a
                    // failure from close is attached as suppressed rather than hiding the first
                    // error.
                    try {
                        HttpResponseBody body = response.body;
                        // A null body throws here and is reported by the outer catch as
                        // adp_content_failure.
                        Objects.requireNonNull(body);
                        // Malformed JSON is reported as a failure. A well-formed object without a
                        // "Content" array just yields no items and sends no event.
                        JSONArray jsonArray = new JSONObject(body.string()).optJSONArray("Content");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // One bad element stops the loop, but items parsed before it stay
                                // in the returned list.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                AdContent ad = new AdContent(obj);
                                sdf.format(new Date());
                                ads.add(ad);
                            }
                        }
                    } catch (Throwable t) {
                        if (response != null) {
                            try { response.close(); }
                            catch (Throwable t2) { t.addSuppressed(t2); }
                        }
                        throw t;
                    }
                    response.close();
                } catch (Exception ex) {
                    extra.put("error", ex.getLocalizedMessage());
                    AnalyticsUtils.trackEventInternal("adp_content_failure", null, extra, false);
                }
                // Always returns a result, which may be empty or partial after a failure.
                return new D5.Result2(ads);
            }
            default: {
                // Billing query: list owned purchases of the given product type.
                com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) source;
                // If t() is false, the listener gets q_2.j with zzbt.zzk() and the service is
                // never called.
                if (!client.t()) {
                    zzie action = zzie.SERVICE_CONNECTION_NOT_READY;
                    BillingResult result = com.android.billingclient.api.q_2.j;
                    client.G(9, result, action);
                    ((PurchasesResponseListener) target).onQueryPurchasesResponse(result, zzbt.zzk());
                } else {
                    String type = tag;
                    // A null or empty product type is rejected before any service call.
                    if (TextUtils.isEmpty(type)) {
                        com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "Please provide a valid product type.");
                        zzie action = zzie.EMPTY_PRODUCT_TYPE;
                        BillingResult result = com.android.billingclient.api.q_2.e;
                        client.G(9, result, action);
                        ((PurchasesResponseListener) target).onQueryPurchasesResponse(result, zzbt.zzk());
                    } else {
                        com.google.android.gms.internal.play_billing.zzc.zzm("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(type)));
                        ArrayList purchases = new ArrayList();
                        boolean paging = client.p;
                        boolean subscriptionsSupported = client.w;
                        PendingPurchasesParams params = client.D;
                        boolean pendingPurchasesSupported = params.a;
                        long longValue = client.I;
                        Bundle extras = new Bundle();
                        com.google.android.gms.internal.play_billing.zzc.zzc(extras, client.c, client.d, longValue);
                        // These flags only reach the service through the zzi call below, which is
                        // used only when client.p is true.
                        if (paging) {
                            extras.putBoolean("enablePendingPurchases", true);
                        }
                        if (subscriptionsSupported && pendingPurchasesSupported) {
                            extras.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        zzcw thisWas;
                        String token = null;
                        try {
                            // Page through the owned items until no continuation token is left.
                            while (true) {
                                Bundle billingResult;
                                try {
                                    zzam service;
                                    // The service reference is read under client.a and then used
                                    // outside the lock. A null reference ends paging with an error
                                    // result.
                                    synchronized (client.a) {
                                        service = client.i;
                                    }
                                    if (service == null) {
                                        zzie action = zzie.SERVICE_RESET_TO_NULL;
                                        thisWas = client.E(com.android.billingclient.api.q_2.j, action, "Service has been reset to null", null);
                                        break;
                                    }
                                    if (!client.p) {
                                        billingResult = service.zzh(3, client.g.getPackageName(), type, token);
                                    } else {
                                        // The first true flag wins: C gives 26, B gives 24, w
                                        // gives 19, and with none set it is 9.
                                        int signatureResult = client.C ? 26 : client.B ? 24 : client.w ? 19 : 9;
                                        billingResult = service.zzi(signatureResult, client.g.getPackageName(), type, token, extras);
                                    }
                                } catch (DeadObjectException e) {
                                    zzie action = zzie.GET_PURCHASE_SERVICE_CALL_EXCEPTION;
                                    thisWas = client.E(com.android.billingclient.api.q_2.j, action, "Got exception trying to get purchases try to reconnect", e);
                                    break;
                                } catch (Exception e) {
                                    zzie action = zzie.GET_PURCHASE_SERVICE_CALL_EXCEPTION;
                                    thisWas = client.E(com.android.billingclient.api.q_2.h, action, "Got exception trying to get purchases try to reconnect", e);
                                    break;
                                }
                                BillingResult internalError = com.android.billingclient.api.q_2.h;
                                BillingResult billingResultObj;
                                zzie reason;
                                // The page passes only if the response code is 0 and all three
                                // lists are present and non-null. Only that case sets
                                // billingResultObj to q_2.i.
                                if (billingResult == null) {
                                    com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "getPurchase() got null owned items list");
                                    reason = zzie.NULL_OWNED_ITEMS_LIST;
                                    billingResultObj = internalError;
                                } else {
                                    int responseCode = com.google.android.gms.internal.play_billing.zzc.zzb(billingResult, "BillingClient");
                                    billingResultObj = TagMessageBuilder.newBillingResult(responseCode, com.google.android.gms.internal.play_billing.zzc.zzj(billingResult, "BillingClient"));
                                    if (responseCode != 0) {
                                        com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                        reason = zzie.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                                    } else if (billingResult.containsKey("INAPP_PURCHASE_ITEM_LIST") && billingResult.containsKey("INAPP_PURCHASE_DATA_LIST") && billingResult.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                        ArrayList itemList = billingResult.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                        ArrayList dataList = billingResult.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                        ArrayList sigList = billingResult.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                        if (itemList == null) {
                                            com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                            reason = zzie.NULL_SKUS_LIST;
                                            billingResultObj = internalError;
                                        } else if (dataList == null) {
                                            com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                            reason = zzie.NULL_PURCHASES_LIST;
                                            billingResultObj = internalError;
                                        } else if (sigList == null) {
                                            com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                            reason = zzie.NULL_SIGNATURES_LIST;
                                            billingResultObj = internalError;
                                        } else {
                                            billingResultObj = com.android.billingclient.api.q_2.i;
                                            reason = zzie.REASON_UNSPECIFIED;
                                        }
                                    } else {
                                        com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                        reason = zzie.MISSING_REQUIRED_PURCHASE_KEY;
                                        billingResultObj = internalError;
                                    }
                                }
                                // This is an identity comparison, so only the exact q_2.i instance
                                // set above lets the page through.
                                if (billingResultObj != com.android.billingclient.api.q_2.i) {
                                    zzie action = reason;
                                    thisWas = client.E(billingResultObj, action, "Purchase bundle invalid", null);
                                    break;
                                }
                                // The same index n reads all three lists, so the SKU and signature
                                // lists must be at least as long as the purchase list. A shorter
                                // one throws and escapes through rethrowUnchecked.
                                ArrayList skusList = billingResult.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList purchasesList = billingResult.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList signaturesList = billingResult.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                int n = 0;
                                boolean emptyTokenCont = false;
                                while (n < purchasesList.size()) {
                                    String purchaseDataStr = (String) purchasesList.get(n);
                                    String signature = (String) signaturesList.get(n);
                                    com.google.android.gms.internal.play_billing.zzc.zzm("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skusList.get(n))));
                                    Purchase purchase;
                                    try {
                                        purchase = new Purchase(purchaseDataStr, signature);
                                    } catch (JSONException e) {
                                        zzie action = zzie.ERROR_DECODING_PURCHASE_DATA;
                                        thisWas = client.E(com.android.billingclient.api.q_2.h, action, "Got an exception trying to decode the purchase!", e);
                                        if (thisWas.zzb() != null) {
                                            ((PurchasesResponseListener) target).onQueryPurchasesResponse(thisWas.zza(), thisWas.zzb());
                                        } else {
                                            ((PurchasesResponseListener) target).onQueryPurchasesResponse(thisWas.zza(), zzbt.zzk());
                                        }
                                        return null;
                                    }
                                    // A purchase with an empty token is still kept. The problem is
                                    // recorded once per page after the loop.
                                    if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                        com.google.android.gms.internal.play_billing.zzc.zzn("BillingClient", "BUG: empty/null token!");
                                        emptyTokenCont = true;
                                    }
                                    purchases.add(purchase);
                                    n++;
                                }
                                if (emptyTokenCont) {
                                    client.G(9, internalError, zzie.EMPTY_PURCHASE_TOKEN);
                                }
                                // A null or empty token ends paging with success and every
                                // purchase accumulated so far. Otherwise the token is sent with
                                // the next request.
                                token = billingResult.getString("INAPP_CONTINUATION_TOKEN");
                                com.google.android.gms.internal.play_billing.zzc.zzm("BillingClient", "Continuation token: ".concat(String.valueOf(token)));
                                if (TextUtils.isEmpty(token)) {
                                    BillingResult success = com.android.billingclient.api.q_2.i;
                                    thisWas = new zzcw(success, purchases);
                                    break;
                                }
                            }
                            // Every break above assigns thisWas, so the listener is called exactly
                            // once on every path that does not throw.
                            if (thisWas.zzb() != null) {
                                ((PurchasesResponseListener) target).onQueryPurchasesResponse(thisWas.zza(), thisWas.zzb());
                            } else {
                                ((PurchasesResponseListener) target).onQueryPurchasesResponse(thisWas.zza(), zzbt.zzk());
                            }
                        } catch (Throwable t) {
                            // Checked exceptions are rethrown unwrapped even though call()
                            // declares none.
                            throw rethrowUnchecked(t);
                        }
                    }
                }
                // The billing branch always returns null; its result goes only to the listener.
                return null;
            }
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is erased, so t is thrown as-is with no ClassCastException. The return
        // type only lets callers write "throw".
        throw (T) t;
    }
}
