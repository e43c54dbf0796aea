#!/usr/bin/env bash
# Unpacks the AARs (classes into target/aar-classes, copied into target/classes each build; res/ into the link) and links src/main/res with Debian's aapt2:
# R numbers are pinned to the id-holder classes through --stable-ids (scripts/stable_ids.py).
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aar; compiled=$target/res-compiled; classes=$target/aar-classes; rsrc=$target/generated-sources/r
mkdir -p "$aars" "$compiled" "$classes" "$rsrc"
extra=()
for aar in "$target"/aars/*/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # API-31 splash-screen attributes are not in the API-29 framework that the link uses
    [ "${name%%-[0-9]*}" = core-splashscreen ] && rm -rf "$dir/res/values-v31"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
      # Kotlin top-level functions (viewModels, viewModelScope, toUri, ...) need the jar's module file
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$compiled/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
    libs+=("$compiled/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# each build starts from the libraries' classes alone: no class of a file since left out of the build stays behind
rm -rf "$target/classes"; cp -a "$classes" "$target/classes"
rm -f "$compiled/app.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$compiled/app.zip"
fi
python3 "$base/scripts/stable_ids.py" "$base" "$aars" > "$target/stable-ids.txt"
rm -rf "$rsrc"; mkdir -p "$rsrc"
args=(link -o "$target/app-res.apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml"
      --auto-add-overlay --java "$rsrc" --stable-ids "$target/stable-ids.txt" --no-version-vectors)
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
args+=("${libs[@]}")
[ -f "$compiled/app.zip" ] && args+=(-R "$compiled/app.zip")
aapt2 "${args[@]}"
