#!/usr/bin/env python3
"""Dev tool (net helper): read the kept kotlinx-serialization serializer sources and print, per serial
name, the element names, the constructor call's argument types and the statics the serializer reads
on its target class. Used once to write the innertube model classes; not part of the build."""
import re, sys, json

def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '(<[{': depth += 1
        if ch in ')>]}': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out

def call_args(src, start):
    # src[start] == '('
    depth, i = 0, start
    while i < len(src):
        if src[i] == '(': depth += 1
        elif src[i] == ')':
            depth -= 1
            if depth == 0: return src[start+1:i]
        i += 1
    return None

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)

def spec(path):
    raw = open(path).read()
    src = strip_comments(raw)
    m = re.search(r'(?:GeneratedSerializer|KSerializer)<([A-Za-z.]+)>', src)
    target = m.group(1)
    obj = re.search(r'object\s+(\w+)', src).group(1)
    sn = re.search(r'"(com\.obdenix[^"]*)"', src).group(1)
    elems = [(n, o or 'false') for n, o in re.findall(r'addElement\(\s*(?:name\s*=\s*)?"([^"]+)"\s*(?:,\s*(?:isOptional\s*=\s*)?(true|false))?', src)]
    # constructor call in deserialize
    d = src.find('fun deserialize')
    s_ = src.find('fun serialize', d) if d >= 0 else -1
    body = src[d:s_ if s_ > d else len(src)]
    short = target.split('.')[-1]
    args = None
    for cm in re.finditer(r'(?<![\w.])' + re.escape(target) + r'\s*\(', body):
        a = call_args(body, cm.end() - 1)
        if a is not None and len(split_args(a)) >= 1:
            args = split_args(a)
    types = []
    if args:
        for a in args:
            a = re.sub(r'^\w+\s*=\s*', '', a)  # named args
            name = a.strip()
            t = None
            mm = re.search(r'va[rl]\s+' + re.escape(name) + r'\s*:\s*([^=\n]+?)\s*(?:=|\n)', body)
            if mm: t = mm.group(1).strip()
            types.append((name, t))
    props = []
    ser = src[s_:] if s_ > 0 else ''
    for pm in re.finditer(r'value\.(\w+)', ser):
        if pm.group(1) not in props: props.append(pm.group(1))
    statics = sorted(set(re.findall(re.escape(target) + r'\.(\w+)\b', src.replace('fun deserialize', ''))))
    statics = [x for x in statics if x[0].islower() or x.startswith('$')]
    return dict(file=path, obj=obj, target=target, serial=sn, elems=elems, args=types, props=props, statics=statics)

if __name__ == '__main__':
    out = [spec(p.strip()) for p in open(sys.argv[1]) if p.strip()]
    json.dump(out, open(sys.argv[2], 'w'), indent=1)
    for s in out:
        n = len(s['elems'])
        bad = []
        if not s['args']: bad.append('NOARGS')
        elif len(s['args']) != n + (1 if n <= 32 else 2): bad.append('ARGC %d vs %d' % (len(s['args']), n))
        if any(t is None for _, t in s['args'][1:]): bad.append('NOTYPE ' + ','.join(a for a, t in s['args'][1:] if t is None))
        if len(s['props']) != n: bad.append('PROPS %d' % len(s['props']))
        if bad: print(s['file'], s['target'], bad)
