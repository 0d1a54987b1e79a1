#!/usr/bin/env python3
"""Flattens the Android library graph into android-deps/pom.xml.

Maven cannot resolve AndroidX by itself (exact version ranges such as [1.7.5] and AAR modules named
without their type), so this script walks the POMs from roots.txt the way Gradle resolves: the
highest version of a module wins, each POM's <dependencyManagement> entries act as constraints
(also on the -android and -jvm artifacts of a name), the type comes from each module's <packaging>,
optional/test/provided edges and exclusions are skipped. It writes the result, each entry with a
*:* exclusion, between the markers in pom.xml. POMs are fetched with Maven itself.
Run it only when roots.txt changes:  python3 android-deps/resolve.py
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser("~/.m2/repository")
FORCED = {}          # group:artifact -> version, from "force" lines in roots.txt
DROPPED = set()      # group:artifact (artifact may be *), from "drop" lines
JETIFIED = set()     # group:artifact of jars built on the old support library, from "jetify" lines
SKIPPED_SCOPES = {"test", "provided", "system", "import"}


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch_all(gavs):
    todo = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})

    def get(x):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={x[0]}:{x[1]}:{x[2]}:pom",
                        "-Dtransitive=false"], capture_output=True)
    with ThreadPoolExecutor(8) as pool:
        list(pool.map(get, todo))


def strip(tag):
    return tag.split("}", 1)[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        self.gav = (g, a, v)
        path = pom_path(g, a, v)
        if not os.path.exists(path):
            fetch_all([(g, a, v)])
        if not os.path.exists(path):
            raise FileNotFoundError(f"{g}:{a}:{v} is not served")
        with open(path, "rb") as f:
            data = re.sub(rb'xmlns="[^"]*"', b"", f.read(), count=1)
        self.root = ET.fromstring(data)
        self.packaging = text(self.root, "packaging", "jar")
        parent = child(self.root, "parent")
        self.parent = None
        if parent is not None:
            self.parent = Pom.load(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        self.props = dict(self.parent.props) if self.parent else {}
        props = child(self.root, "properties")
        for p in (props if props is not None else []):
            self.props[strip(p.tag)] = (p.text or "").strip()
        self.props.update({"project.version": v, "version": v, "pom.version": v,
                           "project.groupId": g, "project.artifactId": a})
        if self.parent:
            self.props["project.parent.version"] = self.parent.gav[2]
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = child(self.root, "dependencyManagement")
        self.own_managed = {}
        for d in self.deps(child(dm, "dependencies") if dm is not None else None):
            if d["scope"] == "import" and d["type"] == "pom":
                bom = Pom.load(d["g"], d["a"], d["v"])
                for k, val in bom.managed.items():
                    self.managed.setdefault(k, val)
            else:
                self.managed[(d["g"], d["a"])] = d["v"]
            if d["scope"] != "import":
                self.own_managed[(d["g"], d["a"])] = d["v"]

    def interp(self, s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def deps(self, el):
        out = []
        for d in (el if el is not None else []):
            if strip(d.tag) != "dependency":
                continue
            g = self.interp(text(d, "groupId"))
            a = self.interp(text(d, "artifactId"))
            v = text(d, "version")
            v = self.interp(v) if v else None
            ex = set()
            exs = child(d, "exclusions")
            for e in (exs if exs is not None else []):
                ex.add((text(e, "groupId", "*"), text(e, "artifactId", "*")))
            out.append({"g": g, "a": a, "v": v, "scope": text(d, "scope", "compile"),
                        "type": text(d, "type", "jar"), "optional": text(d, "optional") == "true",
                        "ex": ex, "classifier": text(d, "classifier")})
        return out

    def dependencies(self):
        result = []
        for d in self.deps(child(self.root, "dependencies")):
            if d["scope"] in SKIPPED_SCOPES or d["optional"] or d["classifier"]:
                continue
            if not d["v"]:
                d["v"] = self.managed.get((d["g"], d["a"]))
                if d["v"]:
                    d["v"] = self.interp(d["v"])
            if d["v"]:
                d["v"] = d["v"].strip("[]()").split(",")[0]
                result.append(d)
        return result


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0, "dev": 0}.get(re.sub(r"\d+", "", p).lower(), 1)
            key.append((rank - 1 if rank == 0 else 1, 0, p))
    key.append((1, 0, ""))
    return key


def dropped(ga):
    return ga in DROPPED or (ga[0], "*") in DROPPED


def excluded(ga, ex):
    return any((e[0] in ("*", ga[0])) and (e[1] in ("*", ga[1])) for e in ex)


def resolve(roots):
    selected, constraints = {}, {}
    for g, a, v in roots:
        selected[(g, a)] = v
    while True:
        fetch_all([(g, a, v) for (g, a), v in selected.items()])
        wanted, exclusions = {}, {}
        for ga in selected:
            exclusions[ga] = None
        for g, a, v in roots:
            wanted[(g, a)] = v
            exclusions[(g, a)] = set()
        order = [(g, a) for g, a, _ in roots]
        seen = set()
        while order:
            ga = order.pop(0)
            if ga in seen or dropped(ga):
                continue
            seen.add(ga)
            version = selected.get(ga) or wanted[ga]
            if not os.path.exists(pom_path(ga[0], ga[1], version)):
                continue
            pom = Pom.load(ga[0], ga[1], version)
            for k, val in pom.own_managed.items():
                if val and "$" not in val:
                    val = val.strip("[]()").split(",")[0]
                    for name in (k[1], k[1] + "-android", k[1] + "-jvm"):
                        key = (k[0], name)
                        if key not in constraints or vkey(val) > vkey(constraints[key]):
                            constraints[key] = val
            for d in pom.dependencies():
                dga = (d["g"], d["a"])
                if dropped(dga) or excluded(dga, exclusions[ga] or set()):
                    continue
                if dga not in wanted or vkey(d["v"]) > vkey(wanted[dga]):
                    wanted[dga] = d["v"]
                ex = (exclusions[ga] or set()) | d["ex"]
                prev = exclusions.get(dga)
                exclusions[dga] = ex if prev is None else (prev & ex)
                order.append(dga)
        new = {}
        for ga, v in wanted.items():
            if ga in constraints and vkey(constraints[ga]) > vkey(v):
                v = constraints[ga]
            new[ga] = FORCED.get(ga, v)
        if new == selected:
            return selected
        selected = new


def main():
    roots = []
    for line in open(os.path.join(HERE, "roots.txt")):
        line = line.split("#", 1)[0].split()
        if not line:
            continue
        if line[0] == "force":
            g, a, v = line[1].split(":")
            FORCED[(g, a)] = v
        elif line[0] == "jetify":
            JETIFIED.add(tuple(line[1].split(":")))
        elif line[0] == "drop":
            DROPPED.add(tuple(line[1].split(":")))
        else:
            roots.append(tuple(line[0].split(":")))
    roots = [(g, a, FORCED.get((g, a), v)) for g, a, v in roots]
    selected = resolve(roots)
    entries = []
    for (g, a), v in sorted(selected.items()):
        pom = Pom.load(g, a, v)
        if pom.packaging == "pom":
            continue
        typ = "aar" if pom.packaging == "aar" else "jar"
        # jetified jars reach the app as android-deps' own classes, not as dependencies
        scope = "\n      <scope>provided</scope>" if (g, a) in JETIFIED and typ == "jar" else ""
        entries.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>
      <type>{typ}</type>{scope}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    path = os.path.join(HERE, "pom.xml")
    pom = open(path).read()
    start, end = "<!-- resolved:start -->", "<!-- resolved:end -->"
    pom = pom[:pom.index(start) + len(start)] + "\n" + "\n".join(entries) + "\n    " + pom[pom.index(end):]
    open(path, "w").write(pom)
    print(f"{len(entries)} modules written to {path}")


if __name__ == "__main__":
    sys.exit(main())
