#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
#  1. copies the built app sources (src/main/java less build/excluded-sources.txt) to target/generated-sources/app;
#  2. unpacks each AAR's classes.jar and libs/*.jar into target/classes;
#  3. compiles src/main/res with the AARs' res (patched copies) with Debian's aapt into R and target/resources.ap_;
#  4. gives each library package an R whose nested classes extend the app's.
set -euo pipefail
base="$1"; target="$2"
app_pkg=com.ab.drinkwaterapp
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. app sources
src="$target/generated-sources/app"
rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
python3 "$base/build/select_sources.py" "$base/build/excluded-sources.txt" < "$target/all-sources.txt" > "$target/built-sources.txt"
(cd "$base/src/main/java" && while IFS= read -r f; do mkdir -p "$src/$(dirname "$f")"; cp "$f" "$src/$f"; done) < "$target/built-sources.txt"

# 2. AAR classes
mkdir -p "$target/classes" "$target/aar"
IFS=":" read -r -a aars < "$target/aar-classpath.txt" || true
libres=()
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then
        # Classes, and the Kotlin module files that tell kotlinc where top-level functions live.
        (cd "$target/classes" && { unzip -qo "$j" -x 'META-INF/*' || true; unzip -qo "$j" 'META-INF/*.kotlin_module' || true; }) 2>/dev/null
      fi
    done
    if [ -d "$dir/res" ]; then python3 "$base/build/patch_res.py" "$dir/res"; fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then libres+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.tmp"
  fi
done

# 3. aapt
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${libres[@]}" "${assets[@]}" \
  --custom-package "$app_pkg" -J "$rdir" -F "$target/resources.ap_"
rjava="$rdir/com/ab/drinkwaterapp/R.java"
sed -i 's/public static final class /public static class /' "$rjava"

# 4. library R classes
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$rjava")
sort -u "$target/aar-packages.tmp" | while IFS= read -r pkg; do
  [ -z "$pkg" ] || [ "$pkg" = "$app_pkg" ] && continue
  d="$rdir/${pkg//.//}"; mkdir -p "$d"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$d/R.java"
done
rm -f "$target/aar-packages.tmp"
