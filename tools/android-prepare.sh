#!/usr/bin/env bash
# Android part of the Maven build; maven-antrun-plugin runs it at generate-sources.
#   $1 project basedir  $2 build dir (target)  $3 class path of jetifier-processor  $4 java.home
# In : target/android/aars/*.aar (maven-dependency-plugin copies them at initialize)
# Out: target/classes/**                  classes of every AAR (classes.jar + libs/*.jar)
#      target/generated-sources/r/**/R.java  app R + one R per library package (aapt --extra-packages)
#      target/android/resources.ap_        compiled resources + assets, loaded by Robolectric
#      target/android/assets/              merged assets (app + AARs)
# Needs: aapt, android-framework-res (Debian packages), unzip, perl.
set -euo pipefail

BASE=$1
OUT=$2
JETIFIER_CP=$3
JAVA=$4/bin/java
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AARS=$OUT/android/aars
EXPLODED=$OUT/android/aar
JETIFIED=$OUT/android/jetified
ASSETS=$OUT/android/assets
APK=$OUT/android/resources.ap_
GEN=$OUT/generated-sources/r
CLASSES=$OUT/classes

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "no $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$EXPLODED" "$JETIFIED" "$ASSETS" "$APK" "$GEN"
mkdir -p "$EXPLODED" "$JETIFIED" "$ASSETS" "$GEN" "$CLASSES"

# 1. Jetify the AARs that still use the old support library (android.support.*), like Gradle's
#    android.enableJetifier. Google's own AARs are androidx already and are left alone.
#    (grep without -q reads all its input, so unzip gets no SIGPIPE under pipefail)
jetify_args=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in androidx.*|com.google.android.*) continue ;; esac
  if unzip -p "$aar" classes.jar > "$JETIFIED/probe.jar" 2>/dev/null \
     && { unzip -p "$JETIFIED/probe.jar" | grep -a 'android/support/' > /dev/null \
          || unzip -p "$aar" 'res/*' 2>/dev/null | grep -a 'android\.support\.' > /dev/null; }; then
    jetify_args+=("$aar" "$JETIFIED/$name.aar")
  fi
done
rm -f "$JETIFIED/probe.jar"
if [ ${#jetify_args[@]} -gt 0 ]; then
  echo "[android-prepare] jetifying $(( ${#jetify_args[@]} / 2 )) AARs"
  "$JAVA" -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "${jetify_args[@]}"
fi

# 2. Unpack every AAR. Its classes go to target/classes, which is on the compile and test class
#    paths of kotlinc, javac and surefire. Its res/ is made digestible for aapt v1.
res_args=()
packages=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  src=$aar
  [ -f "$JETIFIED/$name.aar" ] && src=$JETIFIED/$name.aar
  dir=$EXPLODED/$name
  unzip -q -o "$src" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2-era values files -> aapt v1:
    #  <id name="x"/>                               -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/>   -> <attr name="android:alpha"/>
    #     (in a declare-styleable, aapt v1 takes it as a re-definition: "already defined")
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    ' {} +
    #  "@id/x" used before the "@+id/x" that creates it (material 1.4 layouts) -> "@+id/x"
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    res_args+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -R "$dir/assets/." "$ASSETS/"
  # A non-empty R.txt means the library's code reads its own R class: generate one for it.
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
if [ -d "$APP_ASSETS" ]; then cp -R "$APP_ASSETS/." "$ASSETS/"; fi

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# com.eightythree.apps.picks: the app's older package name, whose R the shipped bindings still read
extra_packages=$(printf '%s\n' "${packages[@]}" com.eightythree.apps.picks | grep -vx "$app_package" | sort -u | paste -sd: -)

# 3. aapt v1: the first -S wins, so the app's res comes first; --auto-add-overlay lets the later
#    (library) dirs add resources; -m + -J write one R.java per package, ids are final constants
#    (needed by @BindView(R.id.x)); -F writes the resource apk that Robolectric loads.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra_packages" \
  -J "$GEN" \
  -F "$APK"

# maven-dependency-plugin never deletes old copies: drop them so that a changed version does not
# leave a second copy of a library behind for the next build.
rm -rf "$AARS"
echo "[android-prepare] $(ls "$EXPLODED" | wc -l) AARs; R classes for $app_package and $(echo "$extra_packages" | tr ':' '\n' | wc -l) library packages"
