#!/usr/bin/env python3
"""Stand-in for the outside HTTP hosts (not part of the product), one process for all of them:

- data-dictionary web site: static files under stubs/datadict/, served at /dict/<dir>/...
  (DataDictTool, setting tool.datadict.site=http://127.0.0.1:<port>/)
- cloud metadata service: GET or POST <ultimate.path> with uri=... (query or form body),
  answered from stubs/ultimate-entities.json (BussObjUtil, settings ultimate.url/ultimate.path)
- developer community search: GET /community/search?keyword=&category=&version=, searching
  stubs/community-posts.json (DevelopCommunitySearch, setting tool.community.url)

Usage: python3 stubs/standin.py [port]   (default 18080)
"""
import json
import os
import sys
from http.server import HTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
ENTITY_PATH = "/ultimate/entity"


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.route(parse_qs(urlparse(self.path).query))

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8")
        params = parse_qs(urlparse(self.path).query)
        params.update(parse_qs(body))
        self.route(params)

    def route(self, params):
        path = urlparse(self.path).path
        first = lambda key: (params.get(key) or [""])[0]
        if path.startswith("/dict/"):
            file = os.path.normpath(os.path.join(HERE, "datadict", path[len("/dict/"):]))
            if file.startswith(os.path.join(HERE, "datadict")) and os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.reply(200, f.read(), "text/html; charset=utf-8")
            return self.reply(404, b"")
        if path == ENTITY_PATH:
            entity = load("ultimate-entities.json").get(first("uri"))
            if entity is None:
                return self.reply(404, b"")
            return self.reply(200, json.dumps({"resultCode": "200", "data": entity}, ensure_ascii=False).encode())
        if path == "/community/search":
            keyword, category, version = first("keyword"), first("category"), first("version")
            hits = [p for p in load("community-posts.json")
                    if (keyword in p["title"] or keyword in p["summary"])
                    and (not category or p["category"] == category)
                    and (not version or p["version"] == version)]
            return self.reply(200, json.dumps(hits, ensure_ascii=False).encode())
        self.reply(404, b"")

    def reply(self, code, body, ctype="application/json; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
