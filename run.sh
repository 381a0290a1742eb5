#!/usr/bin/env bash
# Runs one of the project's programs (after `mvn -B package`) with the ORB settings that every JVM
# here needs. Usage: ./run.sh MAIN_CLASS [ARGS...]; JAVA_OPTS adds settings such as -Dorb.port=3701.
cd "$(dirname "$0")"
exec java -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true \
    -Dcom.sun.corba.ee.ORBUseDynamicStub=false $JAVA_OPTS \
    -cp "target/classes:target/lib/*" "$@"
