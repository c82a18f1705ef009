/*
 * Holds the mac, model, fingerprint and extra strings of a request body. Each setter stores its
 * argument and returns the same instance, so the calls can be chained in one expression.
 */
package com.vallezo.android.sdk.data.model.hwr;

public class MyScriptActivesBody {
   public String mac;
   public String model;
   public String fingerprint;
   public String extra;

   public MyScriptActivesBody setMac(String mac) {
      this.mac = mac;
      return this;
   }

   public MyScriptActivesBody setModel(String model) {
      this.model = model;
      return this;
   }

   public MyScriptActivesBody setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
   }

   public MyScriptActivesBody setExtra(String extra) {
      this.extra = extra;
      return this;
   }
}
