#!/usr/bin/env python3
"""Writes aapt2 --stable-ids lines from the id-holder classes, so that R gets the numbers the code holds.

A holder field `name = 2131492893;` becomes `<package>:<type>/<name> = 0x7f0d001d` (the package the resources are
linked under, the application id), the type read from the
number's type byte. Style fields use '_' where the resource name may have '.': the defined style names (app and AARs)
give the real spelling."""
import glob
import os
import re
import sys

base, aars, package = sys.argv[1], sys.argv[2], sys.argv[3]
TYPES = {0x01: "anim", 0x02: "animator", 0x03: "array", 0x04: "attr", 0x05: "bool", 0x06: "color", 0x07: "dimen",
         0x08: "drawable", 0x0a: "id", 0x0d: "layout", 0x0e: "menu", 0x12: "string", 0x13: "style"}
FIELD = re.compile(r"\bint\s+(\w+)\s*=\s*(\d{10})\s*;")
styles = {}
for xml in glob.glob(os.path.join(base, "src/main/res/values*/*.xml")) + glob.glob(os.path.join(aars, "*/res/values*/*.xml")):
    with open(xml, encoding="utf-8", errors="replace") as f:
        for name in re.findall(r'<style\s+name="([^"]+)"', f.read()):
            styles.setdefault(name.replace(".", "_"), name)
seen = {}
for path in sorted(glob.glob(os.path.join(base, "src/main/java/**/*.java"), recursive=True)):
    with open(path, encoding="utf-8", errors="replace") as f:
        text = f.read()
    if "213" not in text:
        continue
    for name, value in FIELD.findall(text):
        number = int(value)
        kind = TYPES.get((number >> 16) & 0xff)
        if number >> 24 != 0x7f or kind is None:
            continue
        if kind == "style":
            name = styles.get(name, name)
        seen.setdefault((kind, name), number)
used = set()
for (kind, name), number in sorted(seen.items(), key=lambda e: e[1]):
    if number in used:
        continue
    used.add(number)
    print(f"{package}:{kind}/{name} = 0x{number:08x}")
