#!/usr/bin/env bash
# Builds the resources with Debian's aapt: src/main/res over every AAR's res/, R.java for the app
# and for each library package, and the resource package (.ap_) that Robolectric loads.
# Usage: aapt.sh SRC_MAIN AAR_DIR R_DIR APK
set -euo pipefail
main=$1 aars=$2 rdir=$3 apk=$4
framework=/usr/share/android-framework-res/framework-res.apk
args=() packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
rm -rf "$rdir"
mkdir -p "$rdir" "$main/res" "$(dirname "$apk")"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I "$framework" -J "$rdir" -F "$apk"
