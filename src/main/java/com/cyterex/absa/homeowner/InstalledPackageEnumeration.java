package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Enumeration;
import java.util.Iterator;

public class InstalledPackageEnumeration implements Enumeration {
    private Context context;
    private PackageManager packageManager;
    private Iterator<PackageInfo> packages = null;

    public InstalledPackageEnumeration(Context context) {
        this.context = context;
    }

    private void loadPackages(){
        try {
            if(packages!=null){
                return;
            }
            packageManager = context.getPackageManager();
            packages = packageManager.getInstalledPackages(0).iterator();
        } catch (Exception e) {
            throw new AppRuntimeException2();
        }
    }

    @Override
    public boolean hasMoreElements() {
        loadPackages();
        return packages.hasNext();
    }

    @Override
    public String nextElement() {
        loadPackages();
        PackageInfo info = packages.next();
        return info.packageName;
    }
}
