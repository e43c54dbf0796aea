/*
 * Mutable holder of one app's hash, name, path, source, signature and version.
 */
package com.lorlebex.sdk.data;

public final class AppMetadata {
	
	public String md5;
    public String name;
    public String path;
    public String source;
    public String signature;
    public int versionCode;
    
}
