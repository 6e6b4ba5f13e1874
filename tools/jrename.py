#!/usr/bin/env python3
"""Dev tool: points Java files at the real library names, from the table tools/jrename.tsv. Idempotent.

  tools/jrename.py [FILE_OR_DIR ...]      (default: src/main/java src/pending/java)

Rows of tools/jrename.tsv (tab-separated, '#' comments):
  type    OBF.FQN    REAL.FQN
      every token OBF.FQN becomes REAL.FQN; `import OBF.FQN;` becomes `import REAL.FQN;` and, when the
      simple names differ, the file's uses of the old simple name follow.
  member  RECEIVER_REGEX    OBF_NAME    REAL_NAME    [ARG_ORDER]
      RECV.OBF_NAME( -> RECV.REAL_NAME(, where RECV matches RECEIVER_REGEX (a Java identifier regex, e.g.
      composer\\w*); ARG_ORDER, e.g. 1,0, reorders the call's arguments (0-based indexes of the old order);
      ARG_ORDER - drops them all. OBF_NAME may name literal arguments, e.g. p(false): only calls whose
      arguments are exactly those match (for a shrunk member that stands for several real ones).
  field   RECEIVER_REGEX    OBF_NAME    REAL_EXPR
      RECV.OBF_NAME (not followed by '(') -> RECV.REAL_EXPR (e.g. a getter call: getValue()).
  assign  RECEIVER_REGEX    OBF_NAME    REAL_NAME
      RECV.OBF_NAME = EXPR; -> RECV.REAL_NAME(EXPR); (a shrunk field write that is a setter-like call).
  regex   PATTERN    REPLACEMENT
      re.sub(PATTERN, REPLACEMENT) over each file (Python syntax; \\1 for groups), for the shapes the rows above
      cannot express: a value class boxed or unboxed in Java, or a renamed name that is a type in some places and a
      class of statics in others (only its type positions renamed).
Only the matched tokens change; the rest of each line stays as it is.
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def rows():
    out = []
    for line in open(os.path.join(ROOT, 'tools/jrename.tsv')):
        line = line.rstrip('\n')
        if not line.strip() or line.lstrip().startswith('#'):
            continue
        out.append([c.strip() for c in line.split('\t') if c.strip() != ''])
    return out


def split_args(s, start):
    """s[start] is just after '('; returns (list of arg strings, index of the closing ')')."""
    depth, i, cur, args, q = 0, start, start, [], None
    while i < len(s):
        c = s[i]
        if q:
            if c == '\\':
                i += 2
                continue
            if c == q:
                q = None
        elif c in '"\'':
            q = c
        elif c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                if s[cur:i].strip() or args:
                    args.append(s[cur:i])
                return args, i
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(s[cur:i])
            cur = i + 1
        i += 1
    return None, -1


def apply_member(src, recv, obf, real, order):
    lits = None
    if obf.endswith(')') and '(' in obf:
        obf, lit = obf[:-1].split('(', 1)
        lits = [a.strip() for a in lit.split(',')] if lit.strip() else []
    pat = re.compile(r'(?<![\w$.])(' + recv + r')\.' + re.escape(obf) + r'\(')
    pos, out = 0, []
    while True:
        m = pat.search(src, pos)
        if not m:
            out.append(src[pos:])
            return ''.join(out)
        out.append(src[pos:m.start()])
        if lits is not None:
            args, end = split_args(src, m.end())
            if args is None or [a.strip() for a in args] != lits:
                out.append(src[m.start():m.end()])
                pos = m.end()
                continue
        if order is None:
            out.append(m.group(1) + '.' + real + '(')
            pos = m.end()
            continue
        args, end = split_args(src, m.end())
        if args is None or (order and len(args) != len(order)):
            out.append(src[m.start():m.end()])
            pos = m.end()
            continue
        new = [args[k].strip() for k in order]
        lead = ' ' if len(args) > 1 and args[1].startswith(' ') else ''
        out.append(m.group(1) + '.' + real + '(' + (',' + lead).join(new) + ')')
        pos = end + 1


def apply(src, table):
    for r in table:
        kind = r[0]
        if kind == 'type':
            obf, real = r[1], r[2]
            osimple, rsimple = obf.rsplit('.', 1)[-1], real.rsplit('.', 1)[-1]
            imp = re.compile(r'^import\s+' + re.escape(obf) + r'\s*;', re.M)
            had_import = bool(imp.search(src))
            src = imp.sub('import ' + real + ';', src)
            src = re.sub(r'(?<![\w$.])' + re.escape(obf) + r'(?![\w$])', real, src)
            if had_import and osimple != rsimple:
                body = re.compile(r'(?<![\w$.])' + re.escape(osimple) + r'(?![\w$])')
                src = '\n'.join(l if l.startswith('import ') else body.sub(rsimple, l) for l in src.split('\n'))
        elif kind == 'member':
            order = ([] if r[4] == '-' else [int(x) for x in r[4].split(',')]) if len(r) > 4 else None
            src = apply_member(src, r[1], r[2], r[3], order)
        elif kind == 'assign':
            src = re.sub(r'(?<![\w$.])(' + r[1] + r')\.' + re.escape(r[2]) + r'\s*=(?!=)\s*([^;]+);',
                         lambda m: m.group(1) + '.' + r[3] + '(' + m.group(2).strip() + ');', src)
        elif kind == 'field':
            src = re.sub(r'(?<![\w$.])(' + r[1] + r')\.' + re.escape(r[2]) + r'(?![\w$(])', r'\1.' + r[3], src)
        elif kind == 'regex':
            src = re.sub(r[1], r[2], src)
    return src


def main():
    table = rows()
    targets = sys.argv[1:] or ['src/main/java', 'src/pending/java']
    changed = 0
    for t in targets:
        t = os.path.join(ROOT, t) if not os.path.isabs(t) else t
        paths = [t] if os.path.isfile(t) else [os.path.join(d, f) for d, _, fs in os.walk(t) for f in fs if f.endswith('.java')]
        for p in paths:
            s = open(p, encoding='utf-8').read()
            n = apply(s, table)
            if n != s:
                open(p, 'w', encoding='utf-8').write(n)
                changed += 1
    print(f'jrename: {changed} files changed')


main()
