#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, lays out their classes.jar for addjars-maven-plugin,
# and runs Debian's aapt: R.java for the app, for com.teldaria.terminal and for every
# library package with resources, and a binary resource apk for Robolectric.
# usage: android-res.sh <basedir> <build dir> <app package>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3
OUT=$TARGET/android
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/jars-main" "$OUT/jars-test" "$TARGET/generated-sources/aapt"
mkdir -p "$OUT/aar" "$OUT/jars-main" "$OUT/jars-test" "$TARGET/generated-sources/aapt"

# aars-*.txt: ':'-separated .aar paths in Maven's resolution order (nearest first)
IFS=: read -r -a MAIN_AARS < <(tr -d '\n' < "$OUT/aars-main.txt"; echo)
IFS=: read -r -a ALL_AARS  < <(tr -d '\n' < "$OUT/aars-all.txt"; echo)

RES_ARGS=(); PKGS=(com.teldaria.terminal)
unpack() { # $1 aar path, $2 main|test
  local aar=$1 scope=$2 name dir pkg j
  name=$(basename "$aar" .aar)
  dir=$OUT/aar/$name
  [ -d "$dir" ] && return 0
  mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$aar")
  [ -f "$dir/classes.jar" ] && cp "$dir/classes.jar" "$OUT/jars-$scope/$name.jar"
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do [ -f "$j" ] && cp "$j" "$OUT/jars-$scope/$name-$(basename "$j")"; done; fi
  # an AAR's R.txt lists every resource its code reads (its own and its dependencies'):
  # each such package gets an R class, even when the AAR has no res/ of its own
  if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2-era values that Debian's aapt (v1) rejects:
    #  <id name="x"/>                         -> <item type="id" name="x"/>
    #  <attr format="dimension" name="android:x"/> (framework attr re-declared with a format) -> no format
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    #  forward references to ids declared later in a file ("@id/x") -> "@+id/x"
    find "$dir/res" -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
}
for a in "${MAIN_AARS[@]}"; do [ -n "$a" ] && unpack "$a" main; done
for a in "${ALL_AARS[@]}";  do [ -n "$a" ] && unpack "$a" test; done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | { grep -vx "$APP_PKG" || true; } | paste -sd: -)
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  "${EXTRA_ARGS[@]}" \
  -J "$TARGET/generated-sources/aapt" \
  -F "$OUT/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
echo "android-res: $(ls "$OUT/jars-main" | wc -l) main jars, $(ls "$OUT/jars-test" | wc -l) test jars, $((${#RES_ARGS[@]} / 2)) res dirs, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) R packages"
