#!/bin/sh -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $C/res -o target/c.zip
aapt2 compile --dir src/main/res -o target/app.zip
for a in target/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -o target/app.apk --auto-add-overlay $R -R target/c.zip -R target/app.zip -A src/main/assets -A $C/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/lib/*:target/classes" $(find $C/java target/gen -name '*.java')
mvn -B test
