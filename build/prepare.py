#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml):
1. unpacks each AAR that the build uses: classes.jar (and libs/*.jar) into target/classes
   (test AARs into target/test-classes), res/ kept for aapt;
2. links src/main/res with the AARs' res/ by Debian's aapt into target/resources.ap_ and
   writes R for the manifest package and every package that the code or an AAR uses;
3. writes Robolectric's test_config.properties;
4. lays out target/src-included: the sources of src/main/java less the excludes listed in pom.xml
   and less the hand-written R files (R.java, R$x.java), which aapt's R replaces.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
src = os.path.join(base, "src", "main", "java")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, classes_dir)
    package = None
    aar_manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.isfile(aar_manifest):
        m = re.search(r'package="([^"]+)"', open(aar_manifest, encoding="utf-8").read())
        package = m and m.group(1)
    res = os.path.join(out, "res")
    return package, (res if os.path.isdir(res) and os.listdir(res) else None)


def code_r_packages():
    packages = set()
    pattern = re.compile(r"\bimport\s+([\w.]+)\.R(?:\$\w+)?\b|\b((?:[a-z]\w*\.)+)R\.\w+\.\w+")
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith((".java", ".kt")) and not re.match(r"R(\$\w+)?\.java$", f):
                for m in pattern.finditer(open(os.path.join(root, f), encoding="utf-8", errors="replace").read()):
                    package = m.group(1) or m.group(2)[:-1]
                    if package != "android":
                        packages.add(package)
    return packages


def excludes():
    pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
    block = re.search(r"<!-- EXCLUDES BEGIN -->(.*?)<!-- EXCLUDES END -->", pom, re.S)
    return set(re.findall(r"<exclude>([^<]+)</exclude>", block.group(1))) if block else set()


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    packages, res_dirs = set(), []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        package, res = unpack_aar(aar, classes)
        if package:
            packages.add(package)
        if res:
            res_dirs.append(res)
    for aar in sorted(glob.glob(os.path.join(target, "test-aars", "*.aar"))):
        unpack_aar(aar, test_classes)

    packages |= code_r_packages()
    packages.discard("com.mellador.globalreader")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-m", "-f", "--auto-add-overlay", "-M", manifest,
               "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", framework, "-F", apk, "-J", gen, "--extra-packages", ":".join(sorted(packages))]
    subprocess.run(command, check=True)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.mellador.globalreader\n"
                 % (apk, manifest))

    included = os.path.join(target, "src-included")
    shutil.rmtree(included, ignore_errors=True)
    skip = excludes()
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            path = os.path.join(root, f)
            relative = os.path.relpath(path, src)
            if relative in skip or re.match(r"R(\$\w+)?\.java$", f):
                continue
            dest = os.path.join(included, relative)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


if __name__ == "__main__":
    main()
