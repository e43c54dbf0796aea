/*
 * Handles a click in a permission dialog using request, host and callback, which must be assigned
 * before any click arrives. The positive button asks for the request's permissions through the
 * host: a Fragment directly, or an Activity through a PermissionRequester. Any other button
 * reports the same permissions as denied to the callback, if one is set.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permission.helper.PermissionRequester;
import com.facebook.appevents.n_2;

import java.util.Arrays;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
   public PermissionRequest request;
   public Object host;
   public n_2.PermissionCallbacks callback;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PermissionRequest request = this.request;
      int requestCode = request.requestCode;
      // -1 is the positive button
      if (which == -1) {
         // request.permissions must hold a String[]; any other type fails this cast.
         String[] permissions = (String[]) request.permissions;
         Object host = this.host;
         // Fragment is tested first; a host that is neither a Fragment nor an Activity fails with
         // a RuntimeException.
         if(host instanceof Fragment) {
            ((Fragment)host).requestPermissions(permissions, requestCode);
         } else {
            if(!(host instanceof Activity)) {
               throw new RuntimeException("Host must be an Activity or Fragment!");
            }

            Activity activity = (Activity)host;
            PermissionRequester requester;
            if(activity instanceof AppCompatActivity) {
               requester = new PermissionRequester((AppCompatActivity)activity, 1);
            } else {
               requester = new PermissionRequester(activity, 0);
            }

            requester.requestPermissions(requestCode, permissions);
         }
      } else {
         n_2.PermissionCallbacks callback = this.callback;
         if(callback != null) {
            // Arrays.asList wraps the array as a fixed-size list, e.g. two permissions give a
            // two-element list.
            callback.onPermissionsDenied(requestCode, Arrays.asList((String[]) request.permissions));
         }
      }

   }
}
