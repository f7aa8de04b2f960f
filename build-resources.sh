#!/usr/bin/env bash
# Run by Maven before compiling, with the folder for R.java as its argument. Puts the classes of the
# AAR libraries in target/aars on the class path (target/classes), then makes R.java there and the
# binary resource apk that Robolectric loads from the app's resources and theirs, with Debian's aapt.
set -euo pipefail
gen=$(realpath -m "$1")
cd "$(dirname "$0")/target"
resources=() packages=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p "$gen"
aapt package -f -m -J "$gen" -M ../src/main/AndroidManifest.xml -S ../src/main/res \
    "${resources[@]}" --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
