#!/usr/bin/env bash
# Starts the backend stand-in, runs the app under Robolectric from its launcher activity against it, prints the
# screen the app reaches and what it shows, then stops both.
set -euo pipefail
cd "$(dirname "$0")"
exec > >(sed "s/\x1b\[[0-9;]*m//g")
mvn -B -q -f stubs/backend/pom.xml compile
mvn -B -q -f stubs/backend/pom.xml exec:java > stubs/backend/target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/8085) 2>/dev/null; do
  kill -0 $backend 2>/dev/null || { cat stubs/backend/target/backend.log; exit 1; }
  sleep 1
done
mvn -B -q test -Dtest=StartApp -Dtests.quiet=false 2>&1 | grep -E '^(start|screen|  text):'
