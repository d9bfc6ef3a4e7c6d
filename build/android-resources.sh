#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Does what Android Gradle would:
#  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath, in Maven's order),
#     puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so javac, kotlinc and surefire see them;
#  2. rewrites the few aapt2-only constructs in AAR resources that Debian's aapt (aapt1) rejects;
#  3. runs aapt once: R.java for the app package (ids honouring src/main/res/values/public.xml),
#     R.txt, and a resource APK (manifest + resources.arsc + res/ + assets) for Robolectric;
#  4. writes an R class for every AAR package that has resources, from the AAR's R.txt and the
#     app's final ids.
# Usage: android-resources.sh BASEDIR BUILDDIR
#   reads BUILDDIR/aar-main.classpath and BUILDDIR/aar-test.classpath (dependency:build-classpath)
set -euo pipefail

BASE=$1
OUT=$2
MAIN_LIST=$OUT/aar-main.classpath
TEST_LIST=$OUT/aar-test.classpath
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

WORK=$OUT/android               # resources.ap_, merged assets, R.txt
AARS=$WORK/aar                  # unpacked AARs
GEN=$OUT/generated-sources/aapt # R.java files

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$WORK" "$GEN" "$OUT/app-src"  # app-src: filled afresh by copy-app-sources (pom.xml)
mkdir -p "$AARS/main" "$AARS/test" "$GEN" "$WORK/assets" "$OUT/classes" "$OUT/test-classes"

# unpack LIST-FILE INTO-DIR CLASSES-DIR: prints the unpacked dirs, in list order
unpack() {
  local i=0 aar dir jar
  while IFS= read -r aar; do
    i=$((i + 1))
    dir=$2/$(printf '%03d' "$i")-$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$3"
    done
    echo "$dir"
  done < <(tr ':' '\n' < "$1" | grep '\.aar$' || true)
}

mapfile -t MAIN_AARS < <(unpack "$MAIN_LIST" "$AARS/main" "$OUT/classes")
unpack "$TEST_LIST" "$AARS/test" "$OUT/test-classes" > /dev/null
for d in "$OUT/classes" "$OUT/test-classes"; do
  rm -rf "$d/module-info.class" "$d/META-INF/MANIFEST.MF" "$d/META-INF/versions"
done

# aapt2-only syntax that aapt1 rejects (AARs are built with aapt2):
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>    -> <attr name="android:x"/> (aapt1: "already been defined")
#  "@id/x" forward references in layouts   -> "@+id/x" (aapt1 resolves ids in file order)
#  <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction" ...> (material 1.6+)
#  <macro name="x">v</macro>, @macro/x     -> v inlined, macro dropped (material 1.6+)
VALUES_XML=$WORK/values-xml.txt
find "$AARS/main" -path '*/res/values*' -name '*.xml' > "$VALUES_XML"
xargs -r -d '\n' sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  < "$VALUES_XML"
find "$AARS/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
MACROS=$WORK/macros.sed
xargs -r -d '\n' cat < "$VALUES_XML" | grep -o '<macro name="[^"]*">[^<]*</macro>' \
  | sed -E -e 's/[&~\\]/\\&/g' -e 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_]|$)~\2\\1~g#' > "$MACROS" || true
if [ -s "$MACROS" ]; then
  xargs -r -d '\n' sed -i -E '/<macro name="[^"]*">[^<]*<\/macro>/d' < "$VALUES_XML"
  for _ in 1 2 3; do  # macros may name macros
    { grep -rl --include='*.xml' '@macro/' "$AARS/main" || true; } | xargs -r sed -i -E -f "$MACROS"
  done
fi

# -S: the app first (it wins), then AARs in Maven's order (dependents before their dependencies)
RES_ARGS=(-S "$APP_RES")
declare -A LIB_RTXT=()   # AAR package -> its R.txt files (an AAR's code uses its own package's R)
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
for dir in "${MAIN_AARS[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" = "$APP_PACKAGE" ] || LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $dir/R.txt"
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$WORK/assets/"; fi
done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$WORK/assets/"; fi

# Framework attributes newer than the API 29 framework-res that AARs name (androidx.core >= 1.7:
# android:lStar, API 31): a small include package gives each its platform id, linked beside it.
EXTRA=$WORK/framework-extra
mkdir -p "$EXTRA/res/values"
echo '<manifest package="android"/>' > "$EXTRA/AndroidManifest.xml"
cat > "$EXTRA/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
"$AAPT" package -f -x -M "$EXTRA/AndroidManifest.xml" -S "$EXTRA/res" -F "$EXTRA.apk"

# One aapt run: R.java for the app package (ids from public.xml kept), R.txt with every symbol,
# and the resource APK Robolectric loads.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" -I "$EXTRA.apk" \
  "${RES_ARGS[@]}" \
  -A "$WORK/assets" \
  -J "$GEN" \
  --output-text-symbols "$WORK" \
  -F "$WORK/resources.ap_"

# An R class per AAR package, as Android Gradle makes them: only the symbols in that AAR's R.txt,
# with the app's final values. (aapt --extra-packages would also do, but writes every symbol
# into every package: 28 x 2 MB of R.java here, 10 s more javac.)
for pkg in "${!LIB_RTXT[@]}"; do
  out=$GEN/${pkg//./\/}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; jt[$2 " " $3] = $1; next }
    !(($2 " " $3) in val) { missing++; next }  # e.g. material 1.4 lists a bool appcompat 1.3 dropped
    !(($2 " " $3) in seen) {
      seen[$2 " " $3] = 1
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " jt[$2 " " $3] " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      printf "/* Generated by build/android-resources.sh from %s R.txt and the app R.txt. */\n", pkg
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
      printf "}\n"
      if (missing) printf "R for %s: %d symbols of its R.txt are not in the app, left out\n", pkg, missing > "/dev/stderr"
    }' "$WORK/R.txt" ${LIB_RTXT[$pkg]} > "$out"
done

echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R for $APP_PACKAGE and ${#LIB_RTXT[@]} AAR packages; $WORK/resources.ap_"
