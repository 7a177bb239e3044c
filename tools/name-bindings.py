#!/usr/bin/env python3
"""Tells apart the graph's keys that several @Provides methods bind (Preference<String>, InMemory<Boolean>, ...):
the tree's injected fields and providers carry no qualifiers, so the component cannot choose. For each such
injected field of the given classes (and of the @Inject classes that their fields reach), it finds the provider
whose name says the same (tokens of the field's name against the provider's, less provide/get/is) and puts
@Named("<field name>") on both; a provider that already has a @Named keeps it and the field takes that name.
Fields with no provider of that name, or with two, are listed and left as they are.
usage: python3 tools/name-bindings.py [--apply] CLASS...   (without --apply it only prints what it would do)"""
import collections, os, re, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(top, "src", "main", "java") + "/"
field_re = re.compile(r'@Inject((?:\s*@[\w:]+(?:\("[^"]*"\))?)*)\s*(?:(?:public|internal|protected|private)\s+)?'
                      r'lateinit\s+var\s+(\w+)\s*:\s*([\w.<>, ?]+)')
provides_re = re.compile(r'@Provides((?:\s*@\w+(?:\([^)]*\))?)*)\s*(?:(?:internal|public|open)\s+)*fun\s+(\w+)\s*\('
                         r'[^{=]*?\)\s*(?::\s*([\w.<>, ?]+?))?\s*(?:=|\{)', re.S)


def norm(t):
    return re.sub(r'\b(FilterRelay|u_2)<', 'InMemory<', t.replace(' ', ''))


def unalias(s, t):
    """A type written under an import alias (`import com.f2prateek.rx.preferences3.Preference as f_2`) in its real name."""
    for real, alias in re.findall(r'^import\s+[\w.]*?(\w+)\s+as\s+(\w+)\s*$', s, re.M):
        t = re.sub(r'\b%s\b' % alias, real, t)
    return t


def tokens(name):
    name = re.sub(r'^(provides?|get|is)(?=[A-Z])', '', name)
    return {t.lower() for t in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', name)}


kt = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith(".kt") and not f.endswith(".2.kt"):
            kt.setdefault(f[:-3], []).append(os.path.join(root, f))

providers = collections.defaultdict(list)  # type -> [path, fun, qualifier]
for paths in kt.values():
    for p in paths:
        s = open(p, errors="replace").read()
        if "@Module" not in s or "@Provides" not in s:
            continue
        for m in provides_re.finditer(s):
            before = s[max(0, m.start() - 200):m.start()]
            q = re.findall(r'@Named\("([^"]*)"\)', m.group(1)) or re.findall(r'@Named\("([^"]*)"\)\s*(?:@\w+\s*)*$', before)
            t = m.group(3)
            if t is None:
                lit = re.match(r'\s*InMemory\(\s*("|true|false|\d)', s[m.end():m.end() + 80])
                t = "InMemory<%s>" % ("String" if lit.group(1) == '"' else "Boolean" if lit.group(1) in ("true", "false") else "Int") if lit else "?"
            providers[norm(t.strip())].append([p, m.group(2), q[0] if q else ""])
# a key needs a name when several providers bind it unnamed, or when every provider of it is named
multi = {t for t, ps in providers.items() if sum(not q for _, _, q in ps) != 1}
field_names = collections.defaultdict(set)  # (file, type) -> the names of that file's fields of that type
for paths in kt.values():
    for p in paths:
        text = open(p, errors="replace").read()
        for m in field_re.finditer(text):
            field_names[(p, norm(unalias(text, m.group(3).strip())))].add(m.group(2))

fields, seen = [], set()


def visit(cls):
    if cls in seen:
        return
    seen.add(cls)
    for p in kt.get(cls, []):
        s = open(p, errors="replace").read()
        if not re.search(r'class\s+' + cls + r'\b', s):
            continue
        sup = re.search(r'class\s+' + cls + r'\b[^{:]*:\s*([A-Z]\w*)', s)
        if sup:
            visit(sup.group(1))
        for m in field_re.finditer(s):
            t = norm(unalias(s, m.group(3).strip()))
            if t in multi and "Named" not in m.group(1):
                fields.append((p, m.group(2), t))
            base = re.match(r'[A-Za-z_]\w*', t)
            if base:
                visit(base.group(0))


for c in [a for a in sys.argv[1:] if not a.startswith("--")]:
    visit(c)

plan, left = [], []
for p, name, t in fields:
    ft, best = tokens(name), []
    for prov in providers[t]:
        pt = tokens(prov[1])
        if prov[2] == name or pt == ft:
            score = 100
        elif pt < ft or ft < pt:
            # a shorter provider name is a guess when another provider's name holds it and more (providePicasso /
            # providePicassoSecondary) or when another field of the same class has exactly that name
            if pt < ft and (any(tokens(o[1]) > pt for o in providers[t] if o is not prov)
                            or any(tokens(n) == pt for n in field_names[(p, t)])):
                continue
            score = 50 - len(pt ^ ft)
        else:
            continue
        best.append((score, prov))
    best.sort(key=lambda b: -b[0])
    if not best or (len(best) > 1 and best[0][0] == best[1][0]):
        left.append((p, name, t, [b[1][1] for b in best]))
    else:
        plan.append((p, name, best[0][1]))

# one name per provider: its own, else the name most of its fields use
uses = collections.Counter((id(prov), name) for _, name, prov in plan)
for _, _, prov in plan:
    if not prov[2]:
        prov[2] = max((n for (i, n) in uses if i == id(prov)), key=lambda n: uses[(id(prov), n)])
        prov.append("new")


def add_import(s):
    if re.search(r'^import javax\.inject\.Named$', s, re.M):
        return s
    imports = list(re.finditer(r'^import .*$', s, re.M))
    anchor = next((m for m in imports if m.group(0) in ("import javax.inject.Inject", "import javax.inject.Singleton")), imports[-1])
    return s[:anchor.end()] + "\nimport javax.inject.Named" + s[anchor.end():]


edits = collections.defaultdict(list)
for p, name, prov in plan:
    edits[p].append(("field", name, prov[2]))
for ps in providers.values():
    for prov in ps:
        if len(prov) > 3:
            edits[prov[0]].append(("provider", prov[1], prov[2]))
for p, name, prov in plan:
    print(f"{os.path.relpath(p, src)}: {name} <- {os.path.relpath(prov[0], src)} {prov[1]} @Named(\"{prov[2]}\")")
for p, name, t, cands in left:
    print(f"left: {os.path.relpath(p, src)}: {name}: {t} (providers by name: {', '.join(cands) or 'none'})")
if "--apply" in sys.argv:
    for p, todo in edits.items():
        s = open(p).read()
        for kind, name, q in todo:
            if kind == "field":
                m = re.search(r'@Inject(?=(?:\s*@[\w:]+(?:\("[^"]*"\))?)*\s*(?:(?:public|internal|protected|private)\s+)?'
                              r'lateinit\s+var\s+' + name + r'\s*:)', s)
                s = s[:m.end()] + f' @Named("{q}")' + s[m.end():]
            else:
                m = re.search(r'^([ \t]*)(?:(?:internal|public|open)\s+)*fun\s+' + name + r'\s*\(', s, re.M)
                if m:
                    s = s[:m.start()] + f'{m.group(1)}@Named("{q}")\n' + s[m.start():]
                else:  # "@Provides @Singleton fun name(" on one line
                    m = re.search(r'\bfun\s+' + name + r'\s*\(', s)
                    s = s[:m.start()] + f'@Named("{q}") ' + s[m.start():]
        open(p, "w").write(add_import(s))
    print(f"{len(plan)} fields and {sum(len(p) > 3 for ps in providers.values() for p in ps)} providers named; {len(left)} left")
