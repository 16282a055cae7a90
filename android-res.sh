#!/usr/bin/env bash
# android-res.sh - the Android part of the Maven build (no Android SDK, no Gradle).
#
# Called by exec-maven-plugin in phase generate-sources, after maven-dependency-plugin copied every
# resolved AAR to $BUILD_DIR/android/aars/<scope>/. Needs Debian packages aapt (aapt + aapt2),
# android-framework-res and unzip, plus the JDK's javap and javac. It
#   0. copies src/main/java, less the files named in $EXCLUDES (the one exclude list of the first
#      commit's files that don't compile yet), to $BUILD_DIR/staged-sources, which both compilers read;
#   1. unpacks each AAR's classes.jar (and libs/*.jar) into $BUILD_DIR/classes (test-scope AARs into
#      $BUILD_DIR/test-classes), so that kotlinc, javac and surefire see them (Maven never puts an
#      AAR on a class path);
#   2. builds framework-extra.apk: the public framework resources of API 35 (names and ids read from
#      android.R in the android-all jar) that Debian's API-29 framework-res.apk lacks (android:lStar,
#      @android:color/system_*, ...), which current AndroidX resources reference;
#   3. compiles each AAR's res/ and the app's res/ with aapt2 and links them into one resource apk,
#      writing R.java for the app package and for every library package (--extra-packages), all
#      with the ids of that one resource table, and compiles those R classes into $BUILD_DIR/classes;
#   4. writes the kotlinx.android.synthetic.main.<layout> accessors as Kotlin source;
#   5. writes com/android/tools/test_config.properties, Robolectric's build-system API.
# Environment: APP_DIR (src/main), BUILD_DIR (target), APP_PACKAGE, ANDROID_ALL_JAR, EXCLUDES,
#              EXTRA_PACKAGES (more R packages, colon-separated),
#              FRAMEWORK_RES (default Debian's), AAPT2/AAPT (default from PATH).
set -euo pipefail

: "${APP_DIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${ANDROID_ALL_JAR:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
AAPT=${AAPT:-aapt}
for tool in "$AAPT2" "$AAPT" unzip javap javac; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

A=$BUILD_DIR/android

# ---- 0. staged sources: src/main/java less the exclude list ------------------------------------
ST=$BUILD_DIR/staged-sources
rm -rf "$ST"; mkdir -p "$ST"
( cd "$APP_DIR/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  { grep -vxF -f <(sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "${EXCLUDES:-/dev/null}") || true; } |
  xargs -r cp --parents -t "$ST" )
# classes compiled from the app's own sources by an earlier build go, so that an excluded file can't
# be seen through its stale class (the R classes are written again below)
rm -rf "$BUILD_DIR"/classes/com/brisavik "$BUILD_DIR"/classes/com/dalrivia "$BUILD_DIR"/classes/com/sgay \
       "$BUILD_DIR"/classes/androidx/databinding/DataBinderMapperImpl*.class \
       "$BUILD_DIR"/classes/androidx/databinding/DataBindingComponent.class
rm -rf "$A/exploded" "$A/flat" "$BUILD_DIR/generated-sources/r" "$BUILD_DIR/generated-sources/synthetic"
mkdir -p "$A/exploded" "$A/flat" "$BUILD_DIR/classes" "$BUILD_DIR/generated-sources/r" \
         "$BUILD_DIR/test-classes/com/android/tools"

# ---- 1. AAR classes + collect library resources ------------------------------------------------
# maven-dependency-plugin copied the AARs per scope: aars/compile, aars/runtime (app) and aars/test
# (test-only, e.g. androidx.test:monitor from Robolectric). App AAR classes go to target/classes,
# test-only ones to target/test-classes; the resources of all of them are linked.
overlays=()
packages=()
for aar in "$A"/aars/*/*.aar; do
  name=$(basename "$aar" .aar)
  case "$aar" in */aars/test/*) dest=$BUILD_DIR/test-classes ;; *) dest=$BUILD_DIR/classes ;; esac
  d=$A/exploded/$name
  mkdir -p "$d" "$dest"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$A/flat/$name.zip"
    overlays+=(-R "$A/flat/$name.zip")
  fi
done
rm -f "$BUILD_DIR"/classes/module-info.class "$BUILD_DIR"/classes/META-INF/MANIFEST.MF \
      "$BUILD_DIR"/test-classes/module-info.class "$BUILD_DIR"/test-classes/META-INF/MANIFEST.MF

# ---- 2. framework-extra.apk (cached: depends only on the android-all jar and framework-res.apk) --
FX=$A/framework-extra
if [ ! -f "$FX/framework-extra.apk" ] || [ "$ANDROID_ALL_JAR" -nt "$FX/framework-extra.apk" ]; then
  rm -rf "$FX"; mkdir -p "$FX/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FX/AndroidManifest.xml"
  "$AAPT2" dump resources "$FRAMEWORK_RES" | awk '$1=="resource"{print $3}' > "$FX/have.txt"
  # shellcheck disable=SC2046
  javap -constants -cp "$ANDROID_ALL_JAR" \
      $(unzip -Z1 "$ANDROID_ALL_JAR" | sed -n 's#^android/R\$\([a-z]*\)\.class$#android.R$\1#p' | grep -v styleable) |
  awk -v have="$FX/have.txt" '
    BEGIN { while ((getline l < have) > 0) h[l] = 1
            print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
    /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); next }
    $1 == "public" && $4 == "int" && $6 == "=" {
      n = $5; id = $7; sub(/;$/, "", id); id += 0; if (id < 0) id += 4294967296
      if (t == "style") gsub(/_/, ".", n)
      if ((t "/" n) in h) next
      if      (t == "attr")     d = "<attr name=\"" n "\"/>"
      else if (t == "id")       d = "<item type=\"id\" name=\"" n "\"/>"
      else if (t == "style")    d = "<style name=\"" n "\"/>"
      else if (t == "color")    d = "<color name=\"" n "\">#00000000</color>"
      else if (t == "dimen")    d = "<dimen name=\"" n "\">0dp</dimen>"
      else if (t == "string")   d = "<string name=\"" n "\">" n "</string>"
      else if (t == "integer")  d = "<integer name=\"" n "\">0</integer>"
      else if (t == "bool")     d = "<bool name=\"" n "\">false</bool>"
      else if (t == "drawable") d = "<drawable name=\"" n "\">#00000000</drawable>"
      else if (t == "array")    d = "<array name=\"" n "\"/>"
      else next
      printf "  %s\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, id }
    END { print "</resources>" }' > "$FX/res/values/public.xml"
  # aapt (v1) -x builds a package with id 0x01, as framework-res itself is built; aapt2 cannot.
  "$AAPT" package -f -x -M "$FX/AndroidManifest.xml" -S "$FX/res" -F "$FX/framework-extra.apk"
fi

# ---- 3. app resources (linked last: they override the libraries'), R classes, resource apk ------
"$AAPT2" compile --dir "$APP_DIR/res" -o "$A/flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" ${EXTRA_PACKAGES//:/ } | sort -u | paste -sd: -)
"$AAPT2" link -o "$A/resources.ap_" \
  -I "$FRAMEWORK_RES" -I "$FX/framework-extra.apk" \
  --manifest "$APP_DIR/AndroidManifest.xml" \
  --java "$BUILD_DIR/generated-sources/r" \
  --extra-packages "$extra" \
  --auto-add-overlay \
  "${overlays[@]}" -R "$A/flat/app.zip"

# The R classes are compiled here (about 5 s) rather than handed to kotlinc and javac as sources:
# one ~2 MB R.java per package (about 50 of them) would be parsed by both compilers.
find "$BUILD_DIR/generated-sources/r" -name R.java > "$A/r-sources.txt"
javac -nowarn -encoding UTF-8 -implicit:none -d "$BUILD_DIR/classes" @"$A/r-sources.txt"

# ---- 4. kotlinx.android.synthetic accessors ---------------------------------------------------
# The kotlin-android-extensions compiler plugin cannot run under kotlin-maven-plugin (see the
# recipe), so the properties it used to synthesize are written out as Kotlin source instead: for
# every layout L and every view with android:id="@+id/X" of class C
#   package kotlinx.android.synthetic.main.L       Activity/Dialog/Fragment/LayoutContainer.X: C
#   package kotlinx.android.synthetic.main.L.view  View.X: C
# so that `import kotlinx.android.synthetic.main.L.*` compiles unchanged (lookups are not cached).
S=$BUILD_DIR/generated-sources/synthetic
# prints "id class nullable" for each <Tag android:id="@+id/id" ...> of the layout files given
# (res/layout/L.xml, res/layout-land/L.xml, ...); an id missing from one of them gets a nullable type
ids_of_layout='BEGIN { RS = "<" }
  FNR == 1 { files++ }
  FNR > 1 && $0 !~ /^[!?\/]/ {
    el = $0; sub(/>.*/, "", el)                                   # the start tag only
    tag = el; sub(/[ \t\r\n\/].*/, "", tag)
    if (!match(el, /android:id="@\+?id\/[A-Za-z0-9_]+"/)) next
    id = substr(el, RSTART, RLENGTH); sub(/.*\//, "", id); sub(/"$/, "", id)
    if (tag == "view" && match(el, /class="[^"]+"/)) tag = substr(el, RSTART + 7, RLENGTH - 8)
    if (tag == "fragment") next
    if (tag == "include" || tag == "merge") cls = "android.view.View"
    else if (tag ~ /\./) cls = tag
    else if (tag ~ /^(View|ViewGroup|ViewStub|SurfaceView|TextureView)$/) cls = "android.view." tag
    else if (tag == "WebView") cls = "android.webkit.WebView"
    else cls = "android.widget." tag
    if ((id in seen) && seen[id] != cls) seen[id] = "android.view.View"; else seen[id] = cls
    if (!((FILENAME, id) in inFile)) { inFile[FILENAME, id] = 1; count[id]++ } }
  END { for (id in seen) print id, seen[id], (count[id] < files ? "?" : "!!") }'
# only the layouts that some staged source imports this way
for layout in $(grep -rhoE 'kotlinx\.android\.synthetic\.main\.[a-z0-9_]+' "$ST" | sed 's/.*\.main\.//' | sort -u); do
  dir=$S/kotlinx/android/synthetic/main/$layout
  mkdir -p "$dir/view"
  awk "$ids_of_layout" "$APP_DIR"/res/layout*/"$layout.xml" | sort > "$A/ids.txt"
  {
    echo '@file:Suppress("unused")'
    echo "package kotlinx.android.synthetic.main.$layout"
    echo
    while read -r id cls n; do
      t=$cls; [ "$n" = "?" ] && t="$cls?" && n=""      # "!!": in every variant of the layout
      f="findViewById<$cls>($APP_PACKAGE.R.id.$id)$n"
      echo "inline val android.app.Activity.\`$id\`: $t get() = $f"
      echo "inline val android.app.Dialog.\`$id\`: $t get() = $f"
      echo "inline val androidx.fragment.app.Fragment.\`$id\`: $t get() = requireView().$f"
      echo "inline val kotlinx.android.extensions.LayoutContainer.\`$id\`: $t get() = containerView!!.$f"
    done < "$A/ids.txt"
  } > "$dir/$layout.kt"
  {
    echo '@file:Suppress("unused")'
    echo "package kotlinx.android.synthetic.main.$layout.view"
    echo
    while read -r id cls n; do
      t=$cls; [ "$n" = "?" ] && t="$cls?" && n=""
      echo "inline val android.view.View.\`$id\`: $t get() = findViewById<$cls>($APP_PACKAGE.R.id.$id)$n"
    done < "$A/ids.txt"
  } > "$dir/view/$layout.kt"
done

# ---- 5. Robolectric build-system API (read by RobolectricTestRunner / DefaultManifestFactory) ---
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$APP_DIR/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
