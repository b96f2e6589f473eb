/*
 * Defines a DriverAction production with three children: the decorated command-line arguments, the
 * root directory for generated files, and the list of decorated root specs. Its run attribute
 * builds a stateful IO action. For each spec, the action prints the messages of each file, threads
 * the IO token through every print and interface write, and returns that token together with an
 * exit code. Children are held lazily and forced on first access, and the forced value is cached
 * back into the field. The static tables are shared by all instances, and the run and order
 * attributes exist only after initProductionAttributeDefinitions has filled them. Prodleton and
 * Factory build instances from an AST or a children array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import common.DecoratedTypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The action after the parse errors: for each grammar read, prints the errors and warnings of its
 * files, file by file, on standard error, and writes the interface file of each grammar that has
 * no error (with --warn-error, no message at all). Gives exit code 1 when a grammar had one (0
 * otherwise).
 */
public final class PcompileGrammars extends silver.compiler.driver.util.NDriverAction {

/**
 * These indices match the constructor argument order, the getChild switch and the positions that
 * Factory and constructDirect read from the children array.
 */
public static final int i_a = 0;
public static final int i_silverGen = 1;
public static final int i_specs = 2;
public static final String[] childTypes = {null,null,null,};
/**
 * The local-attribute tables below are all sized by this count from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_compileGrammars;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * This table is indexed by DriverAction inherited-attribute number, and
 * getForwardInheritedAttributes reads it directly.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
/**
 * This table is indexed by DriverAction synthesized-attribute number, and getSynthesized returns
 * its slot. The run and order slots are set by initProductionAttributeDefinitions.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];

/**
 * There is one row per child. The rows are left null here, so getChildInheritedAttributes returns
 * null for a child unless a row is assigned.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Each of the three children has -1 here.
 */
public static final int[] childInhContextTypeVars = { -1,-1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_a;
private Object child_silverGen;
private Object child_specs;

/**
 * Every other constructor ends here. The origin argument is accepted but not stored, and only the
 * unique flag reaches the superclass.
 */
public PcompileGrammars(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_silverGen, final Object c_specs) {
  super(isUniqueInvocation);
  this.child_a = c_a;
  this.child_silverGen = c_silverGen;
  this.child_specs = c_specs;
}
public PcompileGrammars(final NOriginInfo origin, final Object c_a, final Object c_silverGen, final Object c_specs) {
  this(origin, false, c_a, c_silverGen, c_specs);
}
public PcompileGrammars(final boolean isUniqueInvocation, final Object c_a, final Object c_silverGen, final Object c_specs) {
  this(null, isUniqueInvocation, c_a, c_silverGen, c_specs);
}
public PcompileGrammars(final Object c_a, final Object c_silverGen, final Object c_specs) {
  this((NOriginInfo) null, c_a, c_silverGen, c_specs);
}
public final DecoratedNode getChild_a() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final DecoratedNode result = (DecoratedNode) Util.demand(child_a);
  child_a = result;
  return result;
}
public final common.StringCatter getChild_silverGen() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.StringCatter result = (common.StringCatter) Util.demand(child_silverGen);
  child_silverGen = result;
  return result;
}
public final common.ConsCell getChild_specs() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_specs);
  child_specs = result;
  return result;
}

/**
 * A known index forces and caches that child, and any other index gives null.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_a: return getChild_a();
  case i_silverGen: return getChild_silverGen();
  case i_specs: return getChild_specs();
  default: return null;
  }
}

/**
 * The stored child is returned without forcing it, so the result may still be a thunk.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_a: return child_a;
  case i_silverGen: return child_silverGen;
  case i_specs: return child_specs;
  default: return null;
  }
}

/**
 * No child has a decoration site, so this is null for every index.
 */
@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 3;
}

@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

/**
 * The copy takes the lazy children from the decorated context, so undecorating forces nothing. It
 * uses the non-unique constructor.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PcompileGrammars(
  context.childAsIsLazy(i_a),
  context.childAsIsLazy(i_silverGen),
  context.childAsIsLazy(i_specs)
  );
}

/**
 * The production never forwards, so evalForward throws if it is reached.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:compileGrammars erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

@Override
public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:driver:compileGrammars";
}

/**
 * Each child is forced and its runtime type is unified with the declared type, in the order a,
 * silverGen, specs. The first mismatch becomes a TraceException that names that child.
 */
@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), (TypeRep) Reflection.getType(this.getChild_a())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:driver:compileGrammars'", sex);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), (TypeRep) Reflection.getType(this.getChild_silverGen())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'silverGen' of production 'silver:compiler:driver:compileGrammars'", sex);
  }
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (TypeRep) Reflection.getType(this.getChild_specs())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:driver:compileGrammars'", sex);
  }
  return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
}

/**
 * This must run before any decorated instance asks for run or order. Until then, both slots in
 * synthesizedAttributes are null.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return new silver.core.PstateIO(false, new NodeFactory<silver.core.NIOVal>() {
        @Override
        public final silver.core.NIOVal invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // The token is replaced after every eprint and interface write, so the output appears in
          // spec order and, within a spec, in file order.
          common.IOToken io = (common.IOToken) Util.demandIndex(args, 0);
          // The code starts at 0 and is only ever set to 1, so a single failed grammar anywhere
          // makes the whole run return 1.
          int code = 0;
          final boolean warnError = ((Boolean) ((DecoratedNode) context.childAsIs(i_a)).synthesized(Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs)).booleanValue();
          for (ConsCell specs = (ConsCell) context.childAsIs(i_specs); !specs.nil(); specs = specs.tail()) {
            final DecoratedNode spec = (DecoratedNode) Util.demand(specs.head());
            // The failure flag is reset for each spec, so one grammar's errors do not stop the
            // interface of the next grammar from being written.
            boolean failed = false;
            // A file's messages are those of its imports and its declarations.
            for (DecoratedNode g = spec.childDecorated(silver.compiler.driver.util.PgrammarRootSpec.i_g); g.getNode() instanceof silver.compiler.definition.core.PconsGrammar; g = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_t)) {
              // A file's root that forwards (a construct file) gives the messages of the plain root it forwards to.
              final DecoratedNode file = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_h);
              final DecoratedNode root = file.getNode().hasForward() ? file.forward() : file;
              // A file's messages are its import errors followed by its declaration errors. For
              // example, one import error and two declaration warnings print as a single block of
              // three messages.
              final ConsCell msgs = common.AppendCell.append((ConsCell) root.childDecorated(silver.compiler.definition.core.Proot.i_ims).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts),
                  root.childDecorated(silver.compiler.definition.core.Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls));
              for (ConsCell m = msgs; !m.nil(); m = m.tail()) {
                // With warnError set, any message fails the grammar. Otherwise only an error does:
                // a file with warnings alone leaves failed false. Once failed is true, the ||
                // short-circuits and isError is no longer called.
                failed = failed || warnError || isError(m.head());
              }
              // A file with no messages prints nothing, and each printed block ends with a
              // newline.
              if (!msgs.nil()) {
                io = io.eprint(new common.StringCatter(silver.langutil.PmessagesToString.invoke(originCtx, msgs), new common.StringCatter("\n")));
              }
            }
            // A failed grammar sets the code and skips its interface. The loop still continues, so
            // the messages of every later grammar are printed as well.
            if (failed) {
              code = 1;
              continue;
            }
            // A grammar with no error goes on: its interface is written, from the IO token so far.
            final Lazy[] ioInh = new Lazy[silver.core.NIO.num_inh_attrs];
            // The token is copied into a final local because the lambda below needs an effectively
            // final variable, while io keeps being reassigned.
            final common.IOToken before = io;
            // Only stateIn is supplied, so the interface-writing action starts from the token left
            // by the prints before it.
            ioInh[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = c -> before;
            // Reading stateOut runs the write, and the token it returns becomes the current one
            // for the next spec.
            io = (common.IOToken) silver.compiler.driver.util.PwriteInterface.invoke(originCtx, context.childAsIsLazy(i_silverGen), spec)
                .decorate(context, ioInh, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO);
          }
          // The result pairs the final token with the exit code, either 0 or 1.
          return new common.IOToken.IOVal(io, code);
        }

        @Override
        public final TypeRep getType() {
          // The type describes a one-argument function from IOToken to IOVal of Integer.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:driver:compileGrammars";
        }
      });
    }
  };
  // Right after the parse errors are reported.
  synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The order is the constant 1 on every evaluation.
      return Integer.valueOf(1);
    }
  };
}

/**
 * Whether a message is an error: an err, or a message that forwards to one.
 */
private static boolean isError(final Object message) {
  // The message is decorated at the top node with no inherited attributes, just so that its
  // forward can be followed.
  DecoratedNode m = ((Node) Util.demand(message)).decorate(common.TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
  // Forwards are followed until a node that does not forward is reached. A message that forwards
  // through several steps to an err therefore counts as an error.
  while (m.getNode().hasForward()) {
    m = m.forward();
  }
  // Only a final err production counts, so any other kind of message is treated as not being an
  // error.
  return m.getNode() instanceof silver.langutil.Perr;
}

/**
 * This supports runtime reification: it checks the result type, the child count and the
 * annotations, then reifies each child against its declared type in order.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PcompileGrammars> {

@Override
public PcompileGrammars reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// The two annotation arrays run in parallel, and the assertion checks only that they have the same
// length.
assert annotationNames.length == annotationASTs.length;
{
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:compileGrammars AST.");
}

// For example, an AST with 2 children fails here with the message that 3 were expected but 2 were
// found.
if(childASTs.length != 3)
  throw new SilverError("Production silver:compiler:driver:compileGrammars expected 3 child(ren), but got " + childASTs.length + ".");

{
String[] expectedAnnotationNames = new String[0];
// The production declares no annotations, so any annotation name at all makes this comparison
// fail.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:compileGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

Object c_a = null;
try {
  c_a = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
} catch(SilverException e) {
  // The wrapped exception records the production, the child name, the child count of 3 and the
  // child index, here 0.
  throw new ChildReifyTraceException("silver:compiler:driver:compileGrammars", "a", 3, 0, e);
}
Object c_silverGen = null;
try {
  c_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:compileGrammars", "silverGen", 3, 1, e);
}
Object c_specs = null;
try {
  c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[2]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:compileGrammars", "specs", 3, 2, e);
}
// The reified children are passed in already built, and the non-unique constructor is used.
return new PcompileGrammars(c_a, c_silverGen, c_specs);
}

@Override
public PcompileGrammars constructDirect(final Object[] children, final Object[] annos) {
// Annotations are ignored, since the production has none.
return new PcompileGrammars(children[0], children[1], children[2]);
}

@Override
public String getName() {
  return "silver:compiler:driver:compileGrammars";
}

@Override
public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
  return silver.compiler.driver.util.NDriverAction.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::DriverAction ::= a::Decorated CmdArgs silverGen::String specs::[Decorated RootSpec] ";
}

@Override
public int getChildCount() {
  return 3;
}

@Override
public int getAnnoCount() {
  return 0;
}

/**
 * This returns the inherited-attribute name table that the class inherits from its nonterminal.
 */
public String[] getOccursInh() {
  return occurs_inh;
}
@Override
public String[] getChildTypes() {
  return childTypes;
}

@Override
public Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
}

} /* end prodleton */

/**
 * One shared prodleton serves every instance through getProdleton.
 */
public static final RTTIManager.Prodleton<PcompileGrammars> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PcompileGrammars> getProdleton() { return prodleton; }
/**
 * The origin context and annotations are ignored. The three children are passed straight through
 * in order.
 */
public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {

@Override
public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PcompileGrammars(children[0], children[1], children[2]);
}

@Override
public final AppTypeRep getType() {
  // The type describes a three-argument function from CmdArgs, String and a list of RootSpec to
  // DriverAction.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:compileGrammars";
}

}

/**
 * This is a single shared factory instance.
 */
public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();

}
