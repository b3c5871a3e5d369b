"""Rewrites an unpacked library res folder (argv[1]) in place so that Debian's aapt (Android 10 era) accepts it.
Only copies under target/ are patched, never the project's sources."""
import os, re, shutil, sys

res = sys.argv[1]
# aapt knows the framework attributes up to API 29: drop folders for newer platform versions.
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

files = []
for root, _, names in os.walk(res):
    files += [os.path.join(root, n) for n in names if n.endswith(".xml")]

macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[name] = value.strip()

for f in files:
    text = open(f, encoding="utf-8").read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
    new = new.replace('android:lStar="', 'app:lStar="')
    new = re.sub(r"@android:color/system_[a-z0-9_]+", "#FF808080", new)
    if new != text:
        if 'app:lStar="' in new and "xmlns:app=" not in new:
            new = re.sub(r"(<[a-zA-Z-]+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', new, count=1)
        open(f, "w", encoding="utf-8").write(new)
