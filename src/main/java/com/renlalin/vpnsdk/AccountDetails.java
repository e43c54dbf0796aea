/*
 * Holds one account's credentials, plan and profile values as plain fields. It converts them to
 * and from JSON with Gson, and into a string-keyed map. Values come in through the constructor or
 * fromJSON, since there are no setters. toJSON and fromJSON share Gson's field-name keys, while
 * toMap uses its own key names.
 */
package com.renlalin.vpnsdk;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AccountDetails implements Serializable {
   /**
    * Gson reads and writes these fields by their Java names, so renaming one changes the JSON key
    * that toJSON writes and fromJSON expects.
    */
   String email;
   String accountPassword;
   String userName;
   String password;
   String accountType;
   String expDate;
   String accountStatus;
   boolean isFree;
   boolean isDebug;
   long expired;
   int productId;
   String clientId;
   long lastProductChange;
   String longToken;
   String firstName;
   String lastName;
   String companyName;

   public AccountDetails(String email, String accountPassword, String userName, String password, String accountType, String expDate, String accountStatus, boolean isFree, boolean isDebug, long expired, int productId, String clientId, long lastProductChange, String longToken, String firstName, String lastName, String companyName) {
      this.email = email;
      this.accountPassword = accountPassword;
      this.userName = userName;
      this.password = password;
      this.accountType = accountType;
      this.expDate = expDate;
      this.accountStatus = accountStatus;
      this.isFree = isFree;
      this.isDebug = isDebug;
      this.expired = expired;
      this.productId = productId;
      this.clientId = clientId;
      this.lastProductChange = lastProductChange;
      this.longToken = longToken;
      this.firstName = firstName;
      this.lastName = lastName;
      this.companyName = companyName;
   }

   /**
    * Gson fills fields from matching JSON keys. Absent keys leave a field at its default (null,
    * false or 0), and keys spelled as in toMap, such as "username", do not match.
    */
   public static AccountDetails fromJSON(String json) {
      Gson gson = new Gson();
      return (AccountDetails)gson.fromJson(json, AccountDetails.class);
   }

   public String getAccountPassword() {
      return this.accountPassword;
   }

   public String getAccountStatus() {
      return this.accountStatus;
   }

   public String getAccountType() {
      return this.accountType;
   }

   public String getClientId() {
      return this.clientId;
   }

   public String getCompanyName() {
      return this.companyName;
   }

   public String getEmail() {
      return this.email;
   }

   public String getExpDate() {
      return this.expDate;
   }

   public long getExpired() {
      return this.expired;
   }

   public String getFirstName() {
      return this.firstName;
   }

   public String getLastName() {
      return this.lastName;
   }

   public long getLastProductChange() {
      return this.lastProductChange;
   }

   public String getLongToken() {
      return this.longToken;
   }

   public String getPassword() {
      return this.password;
   }

   public int getProductId() {
      return this.productId;
   }

   public String getUserName() {
      return this.userName;
   }

   public boolean isDebug() {
      return this.isDebug;
   }

   public boolean isFree() {
      return this.isFree;
   }

   /**
    * Writes every field under its Java name, so fromJSON(toJSON()) rebuilds the same values. By
    * default Gson leaves null fields out of the output.
    */
   public String toJSON() {
      Gson gson = new Gson();
      return gson.toJson(this);
   }

   /**
    * Builds a fresh map on each call with key names that differ from the JSON ones: accountType
    * goes under "name", expired under "expired_ts" and userName under "username". Null fields stay
    * as null entries, and the long and int fields are boxed.
    */
   public Map<String, Object> toMap() {
      HashMap<String, Object> map = new HashMap<>();
      map.put("email", this.email);
      map.put("username", this.userName);
      map.put("password", this.password);
      map.put("name", this.accountType);
      map.put("nextduedate", this.expDate);
      map.put("status", this.accountStatus);
      map.put("free", Boolean.valueOf(this.isFree));
      map.put("debug", Boolean.valueOf(this.isDebug));
      map.put("expired_ts", this.expired);
      map.put("product_id", this.productId);
      map.put("account_password", this.accountPassword);
      map.put("clid", this.clientId);
      map.put("last_product_change", this.lastProductChange);
      map.put("long_token", this.longToken);
      map.put("first_name", this.firstName);
      map.put("last_name", this.lastName);
      map.put("company_name", this.companyName);
      return map;
   }
}
