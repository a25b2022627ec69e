#!/bin/sh
# start.sh: starts the stand-in web service of stubs/server (server.py: SOAP .asmx, JSON posts, counselling files,
# SMTP) in the background, waits until it answers, and writes its pid to run/server.pid. Log: run/server.log.
# Arguments are passed on (--reset starts the store again from data.json). Env: see the top of server.py.
cd "$(dirname "$0")" || exit 1
mkdir -p run
running() { [ -f run/server.pid ] && grep -q server.py "/proc/$(cat run/server.pid)/cmdline" 2>/dev/null; }
if running; then
    echo "stub server already running (pid $(cat run/server.pid))"; exit 0
fi
rm -f run/ready
nohup python3 server.py "$@" >> run/server.log 2>&1 &
echo $! > run/server.pid
i=0
while [ ! -f run/ready ]; do
    if ! running || [ $i -ge 300 ]; then
        echo "stub server did not start; see $(pwd)/run/server.log" >&2; tail -n 20 run/server.log >&2; exit 1
    fi
    i=$((i + 1)); sleep 0.1
done
port=${STUB_HTTP_PORT:-80}
if [ "$port" != 0 ]; then
    python3 -c "import urllib.request,sys; urllib.request.urlopen('http://127.0.0.1:%s/health' % sys.argv[1], timeout=5)" "$port" \
        || { echo "stub server does not answer on port $port" >&2; exit 1; }
fi
echo "stub server running (pid $(cat run/server.pid))"
