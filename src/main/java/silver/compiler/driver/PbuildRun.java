package silver.compiler.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Reads the grammars to build: those named on the command line, then every grammar that a grammar
 * read names (its moduleNames: what its imports and its parser and generator declarations name) and
 * that has not been read or tried yet. Each one is looked for on the grammar path (the first entry that
 * has a directory for it, holding files with a grammar source ending, wins), and each of its files is
 * read, turned into source text by transformFile and parsed by svParser. A grammar whose files all
 * parse becomes a grammarRootSpec of their roots, one with a file that does not parse an
 * errorRootSpec holding every parse error. A grammar found on no entry of the path is left out, which
 * setupBuildRun reports for a grammar named on the command line, and the import that names it for
 * the others. The result is the decorated compilation of the grammars read.
 */
public final class PbuildRun extends FunctionNode {
/**
 * These are the positions of the four children. They must match the constructor's argument order,
 * getChild, getChildLazy and the children[0] to children[3] that Factory.invoke passes.
 */
public static final int i_svParser = 0;
public static final int i_a = 1;
public static final int i_benv = 2;
public static final int i_buildGrammars = 3;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_buildRun;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The outer length 4 is the child count; slots for children that are not decorated stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Only the BuildEnv child is decorated here, so only it gets attribute slots.
childInheritedAttributes[i_benv] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
childTransInheritedAttributes[i_benv] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs][];
childTransDecSites[i_benv] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs];
}
private Object child_svParser;
private Object child_a;
private Object child_benv;
private Object child_buildGrammars;
public PbuildRun(final Object c_svParser, final Object c_a, final Object c_benv, final Object c_buildGrammars) {
  super();
  this.child_svParser = c_svParser;
  this.child_a = c_a;
  this.child_benv = c_benv;
  this.child_buildGrammars = c_buildGrammars;
}
public final common.NodeFactory<silver.core.NParseResult> getChild_svParser() {
  // Forces the lazy argument once and stores the value back so later reads reuse it.
  final common.NodeFactory<silver.core.NParseResult> result = (common.NodeFactory<silver.core.NParseResult>) common.Util.demand(child_svParser);
  child_svParser = result;
  return result;
}
public final common.DecoratedNode getChild_a() {
  // Forces the lazy argument once and stores the value back so later reads reuse it.
  final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_a);
  child_a = result;
  return result;
}
public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
  // Forces the lazy argument once and stores the value back so later reads reuse it.
  final silver.compiler.driver.util.NBuildEnv result = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
  child_benv = result;
  return result;
}
public final common.ConsCell getChild_buildGrammars() {
  // Forces the lazy argument once and stores the value back so later reads reuse it.
  final common.ConsCell result = (common.ConsCell) common.Util.demand(child_buildGrammars);
  child_buildGrammars = result;
  return result;
}
/**
 * An index outside 0 to 3 gives null instead of throwing, and getChildLazy does the same.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_svParser();
    case 1: return this.getChild_a();
    case 2: return this.getChild_benv();
    case 3: return this.getChild_buildGrammars();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_svParser;
    case 1: return child_a;
    case 2: return child_benv;
    case 3: return child_buildGrammars;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  // No child has a decoration site.
  return null;
}
public final int getNumberOfChildren() {
  return 4;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:driver:buildRun";
}
public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object c_svParser, final Object c_a, final Object c_benv, final Object c_buildGrammars) {
  try {
    // The production is decorated once, here. The IO built below only captures this context, so
    // none of the reading happens until that IO is run.
    final DecoratedNode context = (new PbuildRun(c_svParser, c_a, c_benv, c_buildGrammars)).decorate(originCtx);
    return new silver.core.PstateIO(false, new NodeFactory<silver.core.NIOVal>() {
      @Override
      public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        final common.IOToken io = (common.IOToken) common.Util.demandIndex(args, 0);
        final DecoratedNode benv = context.childDecorated(i_benv);
        final StringCatter silverGen = (StringCatter) benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
        // The read loop below fills this list. compiledGrammars reads it only when first demanded,
        // so demanding it before the loop ends would build the tree from a partial list.
        final java.util.ArrayList<Object> specs = new java.util.ArrayList<Object>();
        // Every grammar read looks the grammars it imports up among all of the grammars read, by name.
        final common.Thunk<Object> compiledGrammars = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          final java.util.ArrayList<Object> named = new java.util.ArrayList<Object>();
          for (final Object spec : specs) {
            named.add(new silver.core.Ppair(false, ((DecoratedNode) spec).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), spec));
          }
          return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, common.ConsCell.fromList(named));
        }});
        final Lazy[] specInh = common.Util.populateInh(silver.compiler.driver.util.NRootSpec.num_inh_attrs, new int[] {silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec, silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec}, new Lazy[] {new Lazy() {
          public final Object eval(final DecoratedNode c) {
            return compiledGrammars.eval();
          }
        }, new Lazy() {
          public final Object eval(final DecoratedNode c) {
            return context.childAsIs(i_a);
          }
        }});
        // The grammars a grammar names are read from a decoration of its own that sees no compiled
        // grammars: a declaration that forwards by a lookup would otherwise build the environment of the
        // grammars read before all of them are.
        final Lazy[] namesInh = specInh.clone();
        namesInh[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
          public final Object eval(final DecoratedNode c) {
            return silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, common.ConsCell.nil);
          }
        };
        // The grammars to read: those named on the command line, then each one that a grammar read names
        // and that has not been read or tried yet.
        final java.util.ArrayList<String> grammars = new java.util.ArrayList<String>();
        for (common.ConsCell gs = (common.ConsCell) context.childAsIs(i_buildGrammars); !gs.nil(); gs = gs.tail()) {
          grammars.add(common.Util.demand(gs.head()).toString());
        }
        // grammars grows while this loop runs, so its size is read on every pass and names
        // appended below are read in the same loop. The contains check keeps each name once, so
        // the loop ends. A name found on no path entry also stays in the list and is never tried
        // again.
        for (int g = 0; g < grammars.size(); g++) {
          final StringCatter grammar = new StringCatter(grammars.get(g));
          final StringCatter gramPath = silver.compiler.driver.util.PgrammarToPath.invoke(originCtx, grammar);
          for (common.ConsCell ps = (common.ConsCell) benv.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv); !ps.nil(); ps = ps.tail()) {
            final StringCatter dir = new StringCatter((StringCatter) common.Util.demand(ps.head()), gramPath);
            // Path entries are tried in order; an entry without the grammar's directory is
            // skipped.
            if (!((Boolean) value(io.isDirectory(dir))).booleanValue()) {
              continue;
            }
            final java.util.ArrayList<String> files = new java.util.ArrayList<String>();
            for (common.ConsCell fs = (common.ConsCell) value(io.listContents(dir)); !fs.nil(); fs = fs.tail()) {
              if (isSourceFile(fs.head().toString())) {
                files.add(fs.head().toString());
              }
            }
            // A directory with no source file counts as not found, and the next path entry is
            // tried.
            if (files.isEmpty()) {
              continue;
            }
            // Every file is parsed, so that all of their errors are reported together.
            common.ConsCell roots = common.ConsCell.nil;
            common.ConsCell errors = common.ConsCell.nil;
            long newest = 0;
            // Files are walked from last to first while consing onto the front, so roots and
            // errors keep listContents order. Files a, b, c are visited c, b, a and give (a, b,
            // c).
            for (int i = files.size() - 1; i >= 0; i--) {
              final StringCatter file = new StringCatter(dir, new StringCatter(files.get(i)));
              // lastModified is in milliseconds and is 0 for a file it cannot read, so such a file
              // leaves newest unchanged. For example, 1,700,000,000,123 ms becomes 1,700,000,000
              // s, which the int cast below keeps whole.
              newest = Math.max(newest, new java.io.File(file.toString()).lastModified() / 1000);
              final StringCatter text = PtransformFile.invoke(originCtx, file, value(io.readFile(file)));
              // The parser is applied to the text and the file name, and the result is decorated
              // with no inherited attributes.
              final DecoratedNode result = ((common.NodeFactory<silver.core.NParseResult>) context.childAsIs(i_svParser)).invoke(originCtx, new Object[] {text, file}, null).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
              if (((Boolean) result.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue()) {
                roots = new common.ConsCell(result.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult), roots);
              } else {
                errors = new common.ConsCell(result.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult), errors);
              }
            }
            // The pieces are joined as they are: silverGen, then "src/", then gramPath, with no
            // separator added.
            final StringCatter generateLocation = new StringCatter(silverGen, new StringCatter(new StringCatter("src/"), gramPath));
            final common.Node spec = errors.nil()
              ? new silver.compiler.driver.util.PgrammarRootSpec(PfoldRoot.invoke(originCtx, roots), new silver.core.Pnothing(false), grammar, dir, (int) newest, generateLocation)
              : new silver.compiler.driver.util.PerrorRootSpec(errors, grammar, dir, (int) newest, generateLocation);
            // Each spec is decorated twice. The decoration kept in specs sees every grammar read;
            // the one below serves only to read moduleNames.
            specs.add(spec.decorate(context, specInh, (Lazy[][]) null, (Lazy[]) null));
            for (common.ConsCell ms = (common.ConsCell) spec.decorate(context, namesInh, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec); !ms.nil(); ms = ms.tail()) {
              if (!grammars.contains(common.Util.demand(ms.head()).toString())) {
                grammars.add(common.Util.demand(ms.head()).toString());
              }
            }
            // The first path entry that has source files wins, and later entries are not looked at
            // for this grammar.
            break;
          }
        }
        common.ConsCell list = common.ConsCell.nil;
        // Consing from the last spec to the first leaves the list in read order: command-line
        // grammars first, then those found through their imports.
        for (int i = specs.size() - 1; i >= 0; i--) {
          list = new common.ConsCell(specs.get(i), list);
        }
        final silver.compiler.driver.util.NCompilation comp = new silver.compiler.driver.util.Pcompilation(list, context.childAsIsLazy(i_benv));
        // The compilation knows the command line, for the actions the flags ask for.
        final Lazy[] compInh = common.Util.populateInh(silver.compiler.driver.util.NCompilation.num_inh_attrs, new int[] {silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation}, new Lazy[] {new Lazy() {
          public final Object eval(final DecoratedNode c) {
            return context.childAsIs(i_a);
          }
        }});
        return new common.IOToken.IOVal(io, comp.decorate(context, compInh, (Lazy[][]) null, (Lazy[]) null));
      }

      @Override
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))));
      }

      @Override
      public final String toString() {
        return "lambda at silver:compiler:driver:buildRun";
      }
    });
  } catch (final Throwable e) {
    // Only the decoration and the building of the IO run inside this try. An error while that IO
    // runs, inside the lambda above, is not wrapped here.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:buildRun", e);
  }
}
/**
 * The value an IO primitive gave back.
 */
private static Object value(final silver.core.NIOVal v) {
  // The IOVal is decorated at the top with no inherited attributes; its IO token is dropped and
  // only the value is kept.
  return v.decorate(common.TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
}

/**
 * Whether the file name has one of the grammar source endings.
 */
private static boolean isSourceFile(final String file) {
  // The first ending that matches decides; with an empty extension list, no file counts as a
  // source file.
  for (common.ConsCell l = silver.compiler.driver.util.Init.global_allowedSilverFileExtensions.eval(); !l.nil(); l = l.tail()) {
    if (file.endsWith(l.head().toString())) {
      return true;
    }
  }
  return false;
}

public static final NodeFactory<silver.core.NIO> factory = new Factory();
public static final class Factory extends NodeFactory<silver.core.NIO> {
  public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PbuildRun.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:Root")))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:Compilation"))));
  }
  public final String toString() {
    return "silver:compiler:driver:buildRun";
  }
}
}
