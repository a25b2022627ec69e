#!/bin/sh
# stop.sh: stops the stand-in web service of stubs/server that start.sh started (the pid in run/server.pid only).
cd "$(dirname "$0")" || exit 1
pid=$(cat run/server.pid 2>/dev/null)
if [ -n "$pid" ] && grep -q server.py "/proc/$pid/cmdline" 2>/dev/null; then
    kill "$pid"
    i=0
    while kill -0 "$pid" 2>/dev/null && [ $i -lt 50 ]; do i=$((i + 1)); sleep 0.1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    echo "stub server stopped"
else
    echo "stub server not running"
fi
rm -f run/server.pid run/ready
