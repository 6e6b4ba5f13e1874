#!/usr/bin/env python3
"""Dev tool (net helper): draft the innertube model classes from the kept serializers (see serspec.py).
Each class gets @Serializable(with = <its kept serializer>) and the constructor the serializer calls
(the seen mask first, then the values in descriptor order). The draft was then finished by hand."""
import re, sys, json, os, collections
sys.path.insert(0, os.path.dirname(__file__))
from serspec import strip_comments, call_args, split_args

specs = json.load(open(sys.argv[1]))
ROOT = 'com.obdenix.innertube.models'
byobj = {}
for s in specs:
    byobj[s['obj']] = s['serial']
serials = {s['serial']: s for s in specs}

def pkg_and_path(serial):
    rest = serial[len(ROOT) + 1:]
    parts = rest.split('.')
    pkg = ROOT
    if parts[0] in ('body', 'response'):
        pkg += '.' + parts[0]; parts = parts[1:]
    return pkg, parts

def childsers(src):
    i = src.find('fun childSerializers')
    if i < 0: return []
    j = src.find('arrayOf', i)
    if j < 0: return []
    k = src.find('(', j)
    a = call_args(src, k)
    return split_args(a) if a else []

PRIM = {'String': 'String', 'Int': 'Int', 'Boolean': 'Boolean', 'Long': 'Long', 'Double': 'Double', 'Float': 'Float'}
unknown = collections.Counter()

def resolve_simple(name, src):
    # a (possibly dotted) class name as written in the serializer file -> canonical FQN if known
    if name in PRIM: return name
    cands = [sn for sn in serials if sn.endswith('.' + name)]
    if len(cands) == 1: return cands[0]
    m = re.search(r'^import\s+([\w.]+\.' + re.escape(name.split('.')[0]) + r')\s*$', src, re.M)
    if m:
        full = m.group(1) + name[len(name.split('.')[0]):]
        return full
    if cands:
        # prefer the shortest
        return sorted(cands, key=len)[0]
    unknown[name] += 1
    return ROOT + '.' + name

def conv_type(t, src):
    t = t.strip()
    nullable = t.endswith('?')
    if nullable: t = t[:-1].strip()
    m = re.match(r'(List|MutableList|ArrayList)<(.+)>$', t)
    if m:
        inner = conv_type(m.group(2), src)
        return 'List<%s>' % inner + ('?' if nullable else '')
    if t in PRIM: return t + ('?' if nullable else '')
    if t in ('Any', 'JsonElement', 'JsonObject'): return t + ('?' if nullable else '')
    return resolve_simple(t, src) + ('?' if nullable else '')

def ser_type(e, src):
    e = e.strip()
    nullable = False
    if e.endswith('.nullable'):
        nullable = True; e = e[:-len('.nullable')]
    m = re.match(r'(?:\w+\.)?(?:ListSerializer|ArrayListSerializer|d_2)\((.+?)(?:,\s*0)?\)$', e)
    if m:
        inner = ser_type(m.group(1), src)
        return None if inner is None else 'List<%s>' % inner + ('?' if nullable else '')
    m = re.match(r'(?:a6\.d_2\.Y)\((.+)\)$', e)
    if m:
        inner = ser_type(m.group(1), src)
        return None if inner is None else inner.rstrip('?') + '?'
    for p in PRIM:
        if e in (p + '.serializer()', p + 'Serializer', 'kotlin.' + p + '.serializer()'):
            return p + ('?' if nullable else '')
    e2 = e.replace('.INSTANCE', '')
    if e2 in byobj:
        return byobj[e2] + ('?' if nullable else '')
    m = re.match(r'^(\w+?)Serializer\d*$', e2)
    if m:
        return resolve_simple(m.group(1), src) + ('?' if nullable else '')
    return None

classes = {}  # (pkg, tuple path) -> info
OVERRIDES = {tuple(l.split('\t')[:2]): l.rstrip('\n').split('\t')[2] for l in open(os.path.join(os.path.dirname(__file__), 'type_overrides.tsv')) if l.strip() and not l.startswith('#')}
ALLTEXT = '\n'.join(strip_comments(open('src/pending/java/' + s_['file'][2:]).read()) for s_ in specs)
def node(pkg, path):
    key = (pkg, tuple(path))
    if key not in classes:
        classes[key] = dict(spec=None, children=[])
        if len(path) > 1:
            par = node(pkg, path[:-1])
            if path[-1] not in par['children']: par['children'].append(path[-1])
    return classes[key]

for s in specs:
    src = strip_comments(open('src/pending/java/' + s['file'][2:]).read())
    pkg, path = pkg_and_path(s['serial'])
    n = node(pkg, path)
    cs = childsers(src)
    elems = s['elems']
    args = s['args']
    named = []
    rawargs = []
    d = src.find('fun deserialize'); e = src.find('fun serialize', d)
    body = src[d:e if e > d else len(src)]
    for cm in re.finditer(r'(?<![\w.])' + re.escape(s['target']) + r'\s*\(', body):
        a = call_args(body, cm.end() - 1)
        if a: rawargs = split_args(a)
    named = [re.match(r'^(\w+)\s*=', a).group(1) if re.match(r'^(\w+)\s*=(?!=)', a) else None for a in rawargs]
    nmask = (len(rawargs) - len(elems)) if rawargs else 1
    # a mask argument is a local declared `var x = 0`; when the call names its arguments, the masks may
    # come anywhere (often last): move them first so the rest lines up with the elements
    def is_mask(a):
        v = re.sub(r'^\w+\s*=(?!=)\s*', '', a).strip()
        return re.match(r'^\w+$', v) and re.search(r'\bvar\s+' + v + r'\s*(?::\s*Int\s*)?=\s*0\b', body)
    if nmask > 0 and all(named) and not all(is_mask(a) for a in rawargs[:nmask]):
        order = [i for i, a in enumerate(rawargs) if is_mask(a)] + [i for i, a in enumerate(rawargs) if not is_mask(a)]
        rawargs = [rawargs[i] for i in order]; named = [named[i] for i in order]
        args = [args[i] for i in order] if len(args) == len(order) else args
    fields = []
    for i, (ename, opt) in enumerate(elems):
        pname = None
        if 0 <= i + nmask < len(named) and named[i + nmask]: pname = named[i + nmask]
        else: pname = ename
        t = ser_type(cs[i], src) if i < len(cs) else None
        if t is None and 0 <= i + nmask < len(args):
            at = args[i + nmask][1]
            an = args[i + nmask][0]
            if at is None:
                m = re.search(r'\bas\s+(.+)$', an)
                at = m.group(1) if m else None
            if at:
                at = conv_type(at, src)
                cnull = i < len(cs) and ('nullable' in cs[i] or 'lazySerializers' in cs[i] or 'childSerializers' in cs[i])
                t = at if (cnull or opt == 'true') else at.rstrip('?')
        if (s['serial'], ename) in OVERRIDES: t = OVERRIDES[(s['serial'], ename)]
        if t is None: t = 'TODO_TYPE /* %s */' % (cs[i] if i < len(cs) else '?')
        fields.append(dict(name=pname, json=ename, opt=opt == 'true', type=t))
    mask_names = [(named[k] if k < len(named) else None) or ('seen%d' % k if k else 'seen') for k in range(nmask)] if nmask > 0 else []
    alltext = ALLTEXT
    st = set()
    for k in range(len(path)):
        suffix = '.'.join(path[k:])
        for mm in re.finditer(r'(?<![\w.])' + re.escape(suffix) + r'\.(lazySerializers|childSerializers|lazyChildSerializers|serializers)\b', alltext):
            st.add(mm.group(1))
    s['statics'] = sorted(st)
    n['spec'] = dict(obj=s['obj'], objpkg=re.search(r'^package\s+([\w.]+)', src, re.M).group(1), fields=fields,
                     masks=mask_names, statics=s['statics'], file=s['file'])

def emit(pkg, path, ind):
    n = classes[(pkg, tuple(path))]
    sp = n['spec']
    name = path[-1]
    out = []
    I = '    ' * ind
    if sp is None:
        out.append(I + '// HAND: no kept serializer for this class')
        out.append(I + 'class %s {' % name)
    else:
        out.append(I + '@Serializable(with = %s.%s::class)' % (sp['objpkg'], sp['obj']))
        params = []
        for f in sp['fields']:
            t = f['type']
            if f['opt'] and not t.endswith('?'): t += '?'
            dflt = ' = null' if t.endswith('?') else ''
            jvm = ''
            params.append('%s    %sval %s: %s%s,' % (I, jvm, f['name'], t, dflt))
        out.append(I + 'class %s(' % name)
        out += params
        out.append(I + ') {')
        # constructor the kept serializer calls
        cps = ['%s: Int' % m for m in sp['masks']]
        forw = []
        for f in sp['fields']:
            t = f['type']
            if f['opt'] and not t.endswith('?'): t += '?'
            cps.append('%s: %s' % (f['name'], t if t.endswith('?') else t + '?'))
            forw.append(f['name'] if t.endswith('?') else 'requireNotNull(%s) { "%s" }' % (f['name'], f['json']))
        if sp['masks']:
            out.append(I + '    /** The constructor [%s] calls: the mask of the elements read, then the values. */' % sp['obj'])
            out.append(I + '    constructor(%s) : this(%s)' % (', '.join(cps), ', '.join(forw)))
        if sp['statics']:
            out.append(I + '    companion object {')
            for st in sp['statics']:
                out.append(I + '        /** The lazily built serializers of the elements, by index, that [%s] reads. */' % sp['obj'])
                out.append(I + '        @JvmField')
                ents = []
                for f in sp['fields']:
                    t = f['type']
                    if f['opt'] and not t.endswith('?'): t += '?'
                    ents.append('com.obdenix.innertube.models.LazySerializer { kotlinx.serialization.serializer<%s>() }' % t.rstrip('?'))
                out.append(I + '        val %s: Array<com.obdenix.innertube.models.LazySerializer<Any?>> = arrayOf(%s)' % (st, ', '.join(ents)))
            out.append(I + '    }')
    for c in n['children']:
        out.append('')
        out += emit(pkg, path + [c], ind + 1)
    out.append(I + '}')
    return out

tops = collections.defaultdict(list)
for (pkg, path) in classes:
    if len(path) == 1: tops[pkg].append(path[0])
outdir = sys.argv[2]
for pkg, names in tops.items():
    for nm in names:
        d = os.path.join(outdir, pkg.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        lines = ['package ' + pkg, '', 'import kotlinx.serialization.KSerializer', 'import kotlinx.serialization.Serializable', 'import kotlinx.serialization.serializer', ''] + emit(pkg, [nm], 0)
        open(os.path.join(d, nm + '.kt'), 'w').write('\n'.join(lines) + '\n')
print('unknown', unknown.most_common())
print('hand', [('.'.join(p)) for (pk, p), n in classes.items() if n['spec'] is None])
