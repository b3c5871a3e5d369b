"""Prints the source paths read from stdin that no pattern of the exclude file (argv[1]) matches.
Patterns are paths under src/main/java with shell globs; '**' matches any number of folders.
A line starting with '!' keeps the paths it matches even when another pattern excludes them."""
import re, sys

def to_regex(pattern):
    out = ""
    i = 0
    while i < len(pattern):
        if pattern.startswith("**", i):
            out += ".*"; i += 2
        else:
            c = pattern[i]
            out += "[^/]*" if c == "*" else re.escape(c)
            i += 1
    return re.compile(out + "$")

patterns, kept = [], []
for line in open(sys.argv[1], encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line.startswith("!"):
        kept.append(to_regex(line[1:]))
    elif line:
        patterns.append(to_regex(line))
for path in sys.stdin:
    path = path.strip()
    if path and (any(k.match(path) for k in kept) or not any(p.match(path) for p in patterns)):
        print(path)
