/*
 * Wraps synchronous PackageManager queries in one shared instance. It fetches package lists,
 * single PackageInfo objects, labels and MD5 hashes of signing certificates. Bulk methods return
 * one entry per input package, in order, with null where a lookup fails. The single-package
 * methods wrap one name in a list and call the bulk code.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import framework.util.AppContext;
import app.element.LogUtils;
import framework.crypto.Md5Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class PackageTaskProxy {
    public static class InstanceHolder {
        public static PackageTaskProxy INSTANCE = new PackageTaskProxy();
    }

    public static PackageTaskProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public PackageTaskProxy() {
    }


    public List<String> getMd5FromPm(ArrayList<String> pkgs) {
        LogUtils.logInfo("PMTaskProxy", "foreground getMd5FromPm : pkg size:" + pkgs.size());
        return getMd5List(pkgs);
    }

    /**
     * Null or empty input gives null rather than an empty list. Otherwise the list has the same
     * size as the input.
     */
    public final ArrayList<String> getMd5List(ArrayList<String> pkglist) {
        if (pkglist == null || pkglist.size() <= 0) {
            return null;
        }

        ArrayList<String> hashs = new ArrayList<String>(pkglist.size());
        PackageManager manager = AppContext.getContext().getPackageManager();

        for (String pkg : pkglist) {
            String fullHash = null;
            try {
                PackageInfo pi = manager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                if (pi != null) {
                    fullHash = getSignatureMd5(pi);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.logInfo("PMTaskProxy", "pkg = " + pkg + " md5 = " + fullHash);
            // A null hash is still added, so positions stay aligned with the input.
            hashs.add(fullHash);
        }
        return hashs;
    }

    /**
     * Returns null when no hash could be computed.
     */
    public String getCertMd5(String pkg) {

    
        LogUtils.logInfo("PMTaskProxy", "getCertMd5 : pkg:" + pkg);
        if (pkg == null) {
            return null;
        }
        long begin = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<String>();
        list.add(pkg);
        String md5 = null;
        LogUtils.logInfo("PMTaskProxy", "before getCertMd5s : pkg:" + pkg);
        List<String> md5s = getMd5FromPm(list);
        LogUtils.logInfo("PMTaskProxy", "after getCertMd5s : pkg:" + pkg);
        if (md5s != null && md5s.size() > 0) {
            md5 = md5s.get(0);
        }
        long end = System.currentTimeMillis();
        LogUtils.logInfo("PMTaskProxy", "getCertMd5 cost:" + (end - begin) + " Md5 = " + md5);
        return md5;
     
    }

    public String getAppName(String pkg) {
        if (pkg == null) {
            return null;
        }
        long begin = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<String>();
        list.add(pkg);
        String name = null;
        List<String> names = getAppNames(list);
        if (names != null && names.size() > 0) {
            name = names.get(0);
        }
        long end = System.currentTimeMillis();
        LogUtils.logInfo("PMTaskProxy", "getAppName cost:" + (end - begin) + " name = " + name);
        return name;
    }

    /**
     * Returns null for null input; otherwise defers to loadAppNames.
     */
    public List<String> getAppNames(ArrayList<String> pkgs) {
        if (pkgs == null) {
            return null;
        }
        return loadAppNames(pkgs);
    }

    /**
     * One label per package, in input order, with null where the lookup fails. An empty input
     * gives an empty list, not null.
     */
    public final ArrayList<String> loadAppNames(ArrayList<String> pkgs) {
        if (pkgs == null) {
            return null;
        }
        ArrayList<String> names = new ArrayList<String>(pkgs.size());
        PackageManager manager = AppContext.getContext().getPackageManager();
        for (String pkg : pkgs) {
            String name = null;
            try {
                PackageInfo pi = manager.getPackageInfo(pkg, 0);
                if (pi != null) {
                    name = pi.applicationInfo.loadLabel(manager).toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            names.add(name);
            LogUtils.logInfo("PMTaskProxy", "pkg = " + pkg + " name = " + name);
        }
        return names;
    }

    /**
     * Flags 0 return no signatures. Any exception is printed and gives null.
     */
    public List<PackageInfo> getInstalledPackages2() {
        {

            List<PackageInfo> ret = null;
            try {
                ret = AppContext.getContext().getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Returns null for an unknown package; other exceptions reach the caller.
     */
    public PackageInfo getPackageInfo2(String pkg, int flag) {
        LogUtils.logInfo("PMTaskProxy", "getPackageInfo : " + pkg);


        {
            try {
                return AppContext.getContext().getPackageManager().getPackageInfo(pkg, flag);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }


    /**
     * Parses the signature bytes as an X.509 certificate. Any failure is printed and gives null.
     * The stream is closed in every case.
     */
    public static Certificate toCertificate(Signature sig) {
        X509Certificate x509Cert = null;
        byte[] cert = sig.toByteArray();
        InputStream certStream = new ByteArrayInputStream(cert);

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                certStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return x509Cert;
    }

    /**
     * Hashes the DER encoding of the first signer's certificate only. No signatures, a parse
     * failure or an encoding error each give null.
     */
    public final String getSignatureMd5(PackageInfo pi) {
        String fullHash = null;
        if (pi != null) {
            Signature[] sigs = pi.signatures;
            if (sigs != null && sigs.length > 0) {
                X509Certificate cert = (X509Certificate) toCertificate(sigs[0]);
                if (cert != null) {
                    try {
                        fullHash = Md5Util.getMd5(cert.getEncoded());
                    } catch (CertificateEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return fullHash;
    }
}
