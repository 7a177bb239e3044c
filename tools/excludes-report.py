#!/usr/bin/env python3
"""Puts each file of build/compile-excludes.txt in one group, with the reason it stays out, by facts read in
the sources (src/main/java, stubs/src/main/java): the README's "Files left out of the build" follows these groups.
usage: python3 tools/excludes-report.py [-v]   (-v: a line per file; the counts add up to the list's lines)"""
import os, re, sys
from collections import defaultdict

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(top, "src", "main", "java")
excl = [l.strip() for l in open(os.path.join(top, "build", "compile-excludes.txt")) if l.strip()]
out = set(excl)
text, built, where = {}, [], defaultdict(set)  # where: fully qualified name -> files declaring it
decl = re.compile(r"^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|final|inline|value|fun)\s+)*"
                  r"(?:class|interface|object|typealias)\s+(\w+)", re.M)
for root in (src, os.path.join(top, "stubs", "src", "main", "java")):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith((".java", ".kt")):
                rel = os.path.relpath(os.path.join(d, f), root)
                text[rel] = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
                pkg = os.path.dirname(rel).replace("/", ".")
                names = set(decl.findall(text[rel])) | {f.rsplit(".", 1)[0]}
                for n in names:
                    where[pkg + "." + n].add(rel)
                if not (root == src and rel in out):
                    built.append(rel)
built_set = set(built)
words = set()
for b in built:
    words.update(re.findall(r"\w+", text[b]))
simple_built = defaultdict(set)
for fq, fs in where.items():
    if fs & built_set:
        simple_built[fq.rsplit(".", 1)[1]].add(fq)


def state(fq):  # "built", "out" or "nowhere"
    fs = where.get(fq, set())
    return "built" if fs & built_set else "out" if fs else "nowhere"


def resolve(rel, name):  # a simple name used in rel -> fully qualified name (imports, then its package)
    t = text[rel]
    m = re.search(r"^import\s+([\w.]+)\." + re.escape(name) + r";?\s*$", t, re.M)
    return m.group(1) + "." + name if m else os.path.dirname(rel).replace("/", ".") + "." + name


def has(fq, member):  # the target's own files hold the member (a name, or a pattern that starts with "(")
    pat = member if member.startswith("(") or "\\" in member else r"\b" + re.escape(member) + r"\b"
    return any(re.search(pat, text[f]) for f in where.get(fq, ()))


TARGET = {"out": "its target is itself out of the build", "nowhere": "it names a class that exists nowhere"}
OWN = "the Dagger compiler generates the same provider from the built target under its own name"
LACKS = "written for members its built target does not have (it binds its views through view binding, injects or provides otherwise)"
SAME = "the Dagger compiler generates a class of the same name from the built target"


def generated(rel):
    t, base = text[rel], os.path.basename(rel).rsplit(".", 1)[0]
    if base.endswith("_ViewBinding"):
        fq = resolve(rel, base[: -len("_ViewBinding")].split("$")[0])
        s, bk = state(fq), {f for f in where.get(fq, ()) if re.search(r"@(BindViews?|OnClick)\b", text[f])}
        s = "out" if bk and not bk & built_set else s  # written for the copy of the target that is out
        return "ButterKnife _ViewBinding", TARGET.get(s, LACKS)
    m = re.search(r"\bimplements\s+(?:[\w.]*\.)?(?:MembersInjector|b)<(\w+)", t)
    if m and ("injectMembers" in t or "Injector" in base):
        fq = resolve(rel, m.group(1))
        s = state(fq)
        if s != "built":
            return "Dagger members injector", TARGET[s]
        return "Dagger members injector", SAME if base == m.group(1) + "_MembersInjector" and has(fq, "Inject") else LACKS
    m = re.search(r"\bimplements\s+(?:[\w.]*\.)?(?:Factory|d_2|b)<", t)
    if m and re.search(r"\bget\(\)", t):
        mod = re.search(r"private final (\w+) (\w*[mM]odule);", t)
        call = mod and re.search(r"\b(?:instance|%s)\.(\w+)\(" % mod.group(2), t)
        if mod and call:
            fq = resolve(rel, mod.group(1))
            s = state(fq)
            if s != "built":
                return "Dagger provider factory", TARGET[s]
            if not has(fq, r"(?:fun|[\w>\]?])\s+" + call.group(1) + r"\s*\("):
                return "Dagger provider factory", LACKS
            same = base == mod.group(1) + "_" + call.group(1)[0].upper() + call.group(1)[1:] + "Factory"
            return "Dagger provider factory", SAME if same else OWN
        new = re.search(r"\bnew\s+(\w+)\(", t)
        if new:
            fq = resolve(rel, new.group(1))
            s = state(fq)
            if s != "built":
                return "Dagger provider factory", TARGET[s]
            if not has(fq, r"@Inject\s+(?:constructor|(?:public\s+)?" + new.group(1) + r"\s*\()"):
                return "Dagger provider factory", LACKS
            return "Dagger provider factory", SAME if base == new.group(1) + "_Factory" else OWN
    m = re.match(r"(\w+)_(Bind\w+)$", base)
    if m and rel.startswith("cool/f3/di/"):
        mod, meth = resolve(rel, m.group(1)), m.group(2)[0].lower() + m.group(2)[1:]
        if state(mod) == "built" and has(mod, meth):
            return "cool/f3/di *_Bind* holder", SAME
        tgt = re.search(r"AndroidInjector<(\w+)>", t)
        s = state(resolve(rel, tgt.group(1))) if tgt else "nowhere"
        return "cool/f3/di *_Bind* holder", TARGET.get(s, LACKS)
    return None


LIBS = ("pl/droidsonroids/gif/", "kotlinx/coroutines/", "org/jose4j/keys/", "com/yandex/metrica/")
INTERNAL = re.compile(r"^import\s+(kotlin\.reflect\.jvm\.internal|androidx\.compose\.[\w.]*internal)", re.M)
LAYOUT = re.compile(r"\bR\.layout\.(\w+)")
SCREEN = re.compile(r"(?:Fragment|Activity|Service|Receiver|Dialog|Handler|Command)\b")


# What the name-based rules below can't tell, read in the sources file by file (the README says which class each repeats)
OLDER = "an older version of a built class under another name (the build holds the newer one, which the program uses)"
UNUSED = "nothing in the build uses it (a built name it shares is another class), it is no screen, command or handler, and it needs more than small mends"
BY_HAND = {
    "cool/f3/ui/BaseMainActivity.kt": ("older copy", OLDER),
    "cool/f3/receiver/MqttMessageBroadcastReceiver.kt": ("older copy", OLDER),
    "cool/f3/ui/plus/F3PlusDialogFragment.kt": ("older copy", OLDER),
    "cool/f3/ui/common/edit/BaseEditProfileFragment.kt": ("older copy", OLDER),
    "cool/f3/ui/profile/common/BaseUserViewHolder.java": ("older copy", OLDER),
    "cool/f3/ui/chat/messages/adapter/SpanClickCallback.java": ("nothing calls it", UNUSED),
    "nativebuffer/BufferDisposeKt.kt": ("nothing calls it", UNUSED),
    "cool/f3/ui/nearby/view/ErrorObserver.kt": ("nothing calls it", UNUSED),
    "cool/f3/service/SnapchatBackgroundsDownloadService.kt": ("nothing calls it", "a job service that nothing enqueues or declares, on a table that schema 58 dropped"),
    "cool/f3/ui/capture/handlers/CaptureControlsHandler.java": ("older copy", OLDER),
    "cool/f3/ui/capture/CaptureTypeConsumer.kt": ("nothing calls it", "only left-out files use it, it is no screen, command or handler, and it needs more than small mends"),
    "cool/f3/ui/capture/TopicCaptureFragmentViewModel.kt": ("nothing calls it", "the view model of a screen that exists nowhere but in its binding (notes step 5), and it needs more than small mends"),
}


def group(rel):
    if rel in BY_HAND:
        return BY_HAND[rel]
    t, base = text[rel], os.path.basename(rel).rsplit(".", 1)[0]
    pkg = os.path.dirname(rel).replace("/", ".")
    if rel.startswith(LIBS) or INTERNAL.search(t):
        return "library internals", "an obfuscated copy of a library's internals (or code on kotlin-reflect/compose internals) that nothing uses"
    if rel.startswith("ru/evtatia/"):
        return "/".join(rel.split("/")[:4]), "parts of a renamed payments SDK that no built file names (the billing code uses its built kassa.payments entry); many of their classes exist nowhere"
    names = set(decl.findall(t)) | {base}
    if any(where[pkg + "." + n] & built_set for n in names):
        return "second copy", "another file, in the build, declares the same class"
    g = generated(rel)
    if g:
        return g
    if "/legacy/" in rel or any(simple_built.get(n) for n in names if not n.endswith("Kt")):
        return "older copy", "a class of the same name, in another package or folder, is the one the build holds"
    mine = LAYOUT.findall(t) if SCREEN.search(base) else []
    if mine and any(mine == LAYOUT.findall(text[b]) for b in built_set
                    if os.path.dirname(b) == os.path.dirname(rel) and SCREEN.search(os.path.basename(b))):
        return "older copy", "the same screen under another name: a built screen of its package inflates the same layouts"
    names |= set(re.findall(r"^(?:\w+\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\(", t, re.M))
    heads = " ".join(re.findall(r"^[^\n]*\b(?:class|object)\s+\w+[^\n{]*", t, re.M))
    if not SCREEN.search(heads) and not any(n in words for n in names):
        return "nothing calls it", "nothing in the build names it, it is no screen, command or handler, and it needs more than small mends"
    parts = rel.split("/")
    bucket = "/".join(parts[:min(4 if parts[1:3] in (["f3", "ui"], ["app", "ui"]) else 3, len(parts) - 1)])
    return "needs more than small mends: " + bucket, "screens, commands, handlers and classes a built file names, written against classes or members that exist nowhere here"


groups = defaultdict(list)
for rel in excl:
    if rel not in text:
        groups[("missing", "the list names a file that is not in the tree")].append(rel)
    else:
        groups[group(rel)].append(rel)
said = None
for (g, why), files in sorted(groups.items(), key=lambda kv: (kv[0][0].startswith("needs"), kv[0])):
    print(f"{len(files):4}  {g}" + ("" if why == said else ": " + why))
    said = why
    if "-v" in sys.argv:
        for f in files:
            print("        " + f)
total = sum(len(f) for f in groups.values())
print(f"{total:4}  in all ({len(excl)} lines in build/compile-excludes.txt)")
