"""Unpacks the AAR libraries and makes R and the resource apk with Debian's aapt (v1).

Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin wrote the
AAR paths to target/aars.txt. AAR classes go to target/classes (test-only AARs to
target/test-classes); library res folders are rewritten where aapt v1 rejects aapt2-era syntax.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aar")


def public_attrs():
    out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+):", out))


def fix_values(text, attrs):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def keep(m):
        return m.group(0) if m.group(1) in attrs else ""
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</item>)', keep, text, flags=re.S)
    return text


def fix_res(res, attrs):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            new = fix_values(text, attrs) if d.startswith("values") else text.replace('"@id/', '"@+id/')
            if new != text:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(new)


def main():
    with open(os.path.join(target, "aars.txt")) as fh:
        aars = [p for p in fh.read().strip().split(os.pathsep) if p.endswith(".aar")]
    stamp = os.path.join(aar_dir, "stamp.txt")
    fresh = not (os.path.exists(stamp) and open(stamp).read() == "\n".join(aars))
    attrs = public_attrs() if fresh else None
    if fresh:
        shutil.rmtree(aar_dir, ignore_errors=True)
    res_dirs, packages = [], []
    for path in aars:
        name = os.path.basename(path)[:-4]
        out = os.path.join(aar_dir, name)
        test_only = os.sep + "androidx" + os.sep + "test" + os.sep in path
        if fresh:
            with zipfile.ZipFile(path) as z:
                z.extractall(out)
            classes = os.path.join(target, "test-classes" if test_only else "classes")
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"), attrs)
        res = os.path.join(out, "res")
        if test_only or not os.path.isdir(res) or not os.listdir(res):
            continue
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
        res_dirs.append(res)
    if fresh:
        with open(stamp, "w") as fh:
            fh.write("\n".join(aars))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


main()
