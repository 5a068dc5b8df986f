#!/usr/bin/env bash
# Android build prep for a plain Maven build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# has written the ordered list of resolved .aar files (whole tree, all scopes) to target/aars.txt.
#
#  1. unpacks every AAR into target/aar/<name>/ (once; again only when the .aar is newer) and makes
#     its res/ acceptable to aapt v1 (aapt1-fix-res.pl)
#  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, which Maven always puts
#     first on the compile and test class paths (kotlinc, javac, surefire, exec)
#  3. aapt v1 (Debian) compiles app res + all AAR res into target/resources.ap_ (binary resources
#     for Robolectric) and writes the app's R.java; gen-lib-r.pl writes a small R.java for every AAR
#     package that has resources, with the same final ids
#  4. writes com/android/tools/test_config.properties (Robolectric's build-system API)
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?target dir}
APP_PACKAGE=${3:?app package}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARLIST=$TARGET/aars.txt
AARDIR=$TARGET/aar
CLASSES=$TARGET/classes
RGEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
HERE=$(cd "$(dirname "$0")" && pwd)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$AARDIR" "$CLASSES"

# --- 1 + 2: unpack AARs ---
res_args=(); lib_r=()
mapfile -t aars < <(tr ':' '\n' < "$AARLIST")
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AARDIR/$name
  stamp=$CLASSES/META-INF/aar-unpacked/$name   # inside target/classes: deleting classes re-unpacks
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit code 11 = "nothing matched an -x pattern", 1 = a warning (an empty classes.jar): fine
      unzip -qq -o "$jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || { rc=$?; [ $rc -eq 11 ] || [ $rc -eq 1 ]; }
    done
    [ -d "$dir/res" ] && perl "$HERE/aapt1-fix-res.pl" "$dir/res"
    [ -d "$dir/jni" ] && echo "android-prep: $name ships native code (jni/): its .so files can't load on the JVM" >&2
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && lib_r+=("$pkg=$dir/R.txt")
  fi
done

# --- 3: aapt -> resources apk + app R.java (+ R.txt with every final id); small R.java per library ---
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
tmp=$TARGET/r-tmp; rm -rf "$tmp"; mkdir -p "$tmp"
# -S order = priority: app res first, then AARs in Maven's resolution order (dependents before dependencies)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_APK" \
  -J "$tmp" --output-text-symbols "$TARGET" -F "$APK"
perl "$HERE/gen-lib-r.pl" "$TARGET/R.txt" "$tmp" "${lib_r[@]}"
# copy only changed R.java files, so an unchanged R doesn't look like a source change
mkdir -p "$RGEN"
(cd "$tmp" && find . -name R.java) | while read -r f; do
  cmp -s "$tmp/$f" "$RGEN/$f" 2>/dev/null || { mkdir -p "$(dirname "$RGEN/$f")"; cp "$tmp/$f" "$RGEN/$f"; }
done
(cd "$RGEN" && find . -name R.java) | while read -r f; do [ -f "$tmp/$f" ] || rm -f "$RGEN/$f"; done
rm -rf "$tmp"

# --- 4: Robolectric build-system config (binary resources) ---
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: ${#aars[@]} aars, ${#lib_r[@]} library R classes, $(stat -c %s "$APK") bytes of resources"
