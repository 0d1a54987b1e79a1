#!/usr/bin/env python3
"""Compiles the app's resources with the AARs' resources by Debian's aapt (API 29 framework).

Usage: aapt_res.py AARS_DIR APP_RES MANIFEST OUT_DIR
Writes OUT_DIR/r (R.java for the app, whose nested classes are left open, and for every AAR package
an R whose nested classes extend the app's, so one set of ids serves all), OUT_DIR/resources.ap_
and OUT_DIR/aar-res (the AARs' res/, rewritten where aapt v1 rejects what newer tools write).
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEW_QUALIFIER = re.compile(r"-v(\d+)$")


def too_new(folder):
    m = NEW_QUALIFIER.search(folder)
    return m is not None and int(m.group(1)) > 29


def rewrite(text, in_values, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    if not in_values:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[k] = v.strip()
    for folder in sorted(os.listdir(src)):
        if too_new(folder) or not os.path.isdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                open(d, "w", encoding="utf-8").write(rewrite(text, folder.startswith("values"), macros))
            else:
                shutil.copyfile(s, d)


def main(aars, app_res, manifest, out):
    aar_res = os.path.join(out, "aar-res")
    shutil.rmtree(aar_res, ignore_errors=True)
    packages, res_dirs = [], [app_res]
    for name in sorted(os.listdir(aars)):
        mf = os.path.join(aars, name, "AndroidManifest.xml")
        if os.path.exists(mf):
            pkg = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8").read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
        res = os.path.join(aars, name, "res")
        if os.path.isdir(res) and os.listdir(res):
            copy_res(res, os.path.join(aar_res, name))
            res_dirs.append(os.path.join(aar_res, name))
    gen = os.path.join(out, "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_")]
    assets = os.path.join(os.path.dirname(app_res), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    app_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    app_r = os.path.join(gen, *app_pkg.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read().replace("public static final class", "public static class")
    open(app_r, "w", encoding="utf-8").write(text)
    nested = re.findall(r"public static class (\w+)", text)
    for pkg in packages:
        if pkg == app_pkg:
            continue
        folder = os.path.join(gen, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join(f"    public static class {n} extends {app_pkg}.R.{n} {{}}\n" for n in nested)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


if __name__ == "__main__":
    main(*sys.argv[1:5])
