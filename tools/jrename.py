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
  new     OBF.FQN    FACTORY
      `new OBF.FQN(` (and `new Simple(` in a file that imports OBF.FQN) -> `FACTORY(`: a constructor Java
      cannot call (kotlin.Result's box) made by a static factory that returns the real value.
  ext     RECEIVER_REGEX    OBF_NAME    STATIC
      RECV.OBF_NAME(args) -> STATIC(RECV, args): a member under a renamed name that Java reaches only through
      a static adapter (a Kotlin extension, or a member with a mangled name). OBF_NAME may name literal
      arguments as for member (only those calls match; the arguments are kept). RECV may be a cast, e.g.
      \(\(Type\) \w+\).
  castfield    TYPE_ALTS    FIELD_REGEX    TEMPLATE
      ((TYPE) EXPR).F -> TEMPLATE((TYPE) EXPR) and VAR.F -> TEMPLATE(VAR) for a VAR the file declares as TYPE,
      for F matching FIELD_REGEX; '{}' in TEMPLATE stands for F (a shrunk field read Java makes through a
      static adapter, e.g. ColorScheme colors as raw longs). TYPE_ALTS: the type's spellings, '|'-separated.
  tmember TYPE_ALTS    OBF_NAME    REAL_NAME
      VAR.OBF_NAME( / this.VAR.OBF_NAME( / ((TYPE) EXPR).OBF_NAME( -> ... .REAL_NAME( for a VAR the file declares
      (field, parameter or local) as TYPE: a shrunk member name too common to match by receiver name alone.
  decl    CLASS.FQN    OBF_NAME    REAL_NAME
      in the file of CLASS.FQN only, the method declaration OBF_NAME( -> REAL_NAME( (an override of a
      library member that the shrinker renamed along with the library).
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


def match_paren(s, i):
    """s[i] == '('; returns the index of its closing ')' (strings skipped), or -1."""
    args, end = split_args(s, i + 1)
    return end


def apply_ext(src, recv, obf, static):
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
        args, end = split_args(src, m.end())
        if args is None or (lits is not None and [a.strip() for a in args] != lits):
            out.append(src[pos:m.end()])
            pos = m.end()
            continue
        out.append(src[pos:m.start()])
        rest = src[m.end():end]
        out.append(static + '(' + m.group(1) + (', ' + rest.lstrip() if rest.strip() else '') + ')')
        pos = end + 1


def apply_castfield(src, types, fields, template):
    alts = '|'.join(re.escape(t) for t in types.split('|'))
    cast = re.compile(r'\(\((?:' + alts + r')\)\s*')
    fld = re.compile(r'\.(' + fields + r')(?![\w$(])')
    pos, out = 0, []
    while True:
        m = cast.search(src, pos)
        if not m:
            out.append(src[pos:])
            break
        close = match_paren(src, m.start())
        f = fld.match(src, close + 1) if close > 0 else None
        if not f:
            out.append(src[pos:m.end()])
            pos = m.end()
            continue
        out.append(src[pos:m.start()])
        out.append(template.replace('{}', f.group(1)) + src[m.start():close + 1])
        pos = f.end()
    src = ''.join(out)
    for v in declared(src, types)[0]:
        src = re.sub(r'(?<![\w$.])((?:this\.)?' + re.escape(v) + r')\.(' + fields + r')(?![\w$(])',
                     lambda m: template.replace('{}', m.group(2)) + '(' + m.group(1) + ')', src)
    return src


def declared(src, types):
    alts = '|'.join(re.escape(t) for t in types.split('|'))
    return sorted(set(re.findall(r'(?<![\w$.])(?:' + alts + r')\s+([A-Za-z_$][\w$]*)\s*[=;,)]', src))), alts


def apply_tmember(src, types, obf, real):
    names, alts = declared(src, types)
    src = re.sub(r'(\(\((?:' + alts + r')\)[^;]*?\))\.' + re.escape(obf) + r'\(',
                 lambda m: m.group(1) + '.' + real + '(' if match_paren(m.group(1), 0) == len(m.group(1)) - 1 else m.group(0), src)
    if names:
        recv = r'(?:this\.)?(?:' + '|'.join(re.escape(n) for n in names) + ')'
        src = apply_member(src, recv, obf, real, None)
    return src


def apply(src, table, path=''):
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
        elif kind == 'new':
            obf, factory = r[1], r[2]
            names = [re.escape(obf)]
            if re.search(r'^import\s+' + re.escape(obf) + r'\s*;', src, re.M):
                names.append(re.escape(obf.rsplit('.', 1)[-1]))
            src = re.sub(r'(?<![\w$.])new\s+(?:' + '|'.join(names) + r')\s*\(', factory + '(', src)
        elif kind == 'ext':
            src = apply_ext(src, r[1], r[2], r[3])
        elif kind == 'castfield':
            src = apply_castfield(src, r[1], r[2], r[3])
        elif kind == 'tmember':
            src = apply_tmember(src, r[1], r[2], r[3])
        elif kind == 'decl':
            if path.replace(os.sep, '/').endswith('/' + r[1].replace('.', '/') + '.java'):
                src = re.sub(r'(\b[\w$.<>\[\]]+\s+)' + re.escape(r[2]) + r'(\s*\([^)]*\)\s*(?:throws [\w.,\s]+)?\{)',
                             lambda m: m.group(1) + r[3] + m.group(2), src)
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
            n = apply(s, table, p)
            if n != s:
                open(p, 'w', encoding='utf-8').write(n)
                changed += 1
    print(f'jrename: {changed} files changed')


main()
