/*
 * Defines a DriverAction tree node with one child, specs, a list of decorated RootSpec nodes, plus
 * the runtime tables and factories that build and describe it. Decoration reads equations from
 * static tables shared by every instance. initProductionAttributeDefinitions fills two of them,
 * run and order, and any slot it leaves empty reads back as null. The run equation yields an IO
 * action that only acts when invoked with a token: it walks specs in list order, prints each
 * spec's parseErrors entries to standard error and returns a code. Prodleton rebuilds a node from
 * an AST after checking its shape, while Factory and constructDirect build one from a children
 * array.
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
 * The first action after the grammars are read: prints the parse error of every file that did not
 * parse, grammar by grammar, on standard error, and gives exit code 1 when there was any (0 otherwise).
 */
public final class PprintParseErrors extends silver.compiler.driver.util.NDriverAction {

/**
 * Slot of the specs child, used by getChild, getChildLazy and the run equation's
 * context.childAsIs.
 */
public static final int i_specs = 0;
/**
 * One entry per child; specs has null here, and no per-child inherited tables are allocated for
 * it.
 */
public static final String[] childTypes = {null,};
/**
 * Local attribute count taken from Init; it sizes every local table below, and occurs_local maps
 * each local key to the name that getNameOfLocalAttr returns.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_printParseErrors;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by the nonterminal's attribute numbers and shared by every instance; entries stay null
 * unless initProductionAttributeDefinitions sets them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];

/**
 * Outer length 1 gives one row per child, but the rows are never allocated, so
 * getChildInheritedAttributes(i_specs) yields null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the value passed to the constructor, possibly unevaluated, until getChild_specs replaces
 * it with the forced list.
 */
private Object child_specs;

/**
 * Every shorter constructor ends here; only isUniqueInvocation reaches the superclass.
 */
public PprintParseErrors(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs) {
  super(isUniqueInvocation);
  this.child_specs = c_specs;
}
/**
 * Defaults isUniqueInvocation to false.
 */
public PprintParseErrors(final NOriginInfo origin, final Object c_specs) {
  this(origin, false, c_specs);
}
public PprintParseErrors(final boolean isUniqueInvocation, final Object c_specs) {
  this(null, isUniqueInvocation, c_specs);
}
/**
 * The cast picks the origin overload, so this passes a null origin and a false flag.
 */
public PprintParseErrors(final Object c_specs) {
  this((NOriginInfo) null, c_specs);
}
/**
 * A thunk yielding anything but a list fails here with a ClassCastException.
 */
public final common.ConsCell getChild_specs() {
  // Demanding the child forces a possibly lazy thunk; the result is stored back.
  final common.ConsCell result = (common.ConsCell) Util.demand(child_specs);
  child_specs = result;
  return result;
}

/**
 * Index 0 forces and returns the specs list; any other index returns null instead of throwing.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_specs: return getChild_specs();
  default: return null;
  }
}

/**
 * Returns the field untouched: a thunk before the first getChild_specs call, the forced list after
 * it.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_specs: return child_specs;
  default: return null;
  }
}

/**
 * No child has a decoration site, whatever the index.
 */
@Override
public Lazy getChildDecSite(final int index) {
  return null;
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

/**
 * Only the run and order slots are filled by this class; others read null, and an index past
 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
 */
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
 * Rebuilds a plain node from the decorated one, passing specs as is so the list is not forced; the
 * copy has isUniqueInvocation false.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PprintParseErrors(
  context.childAsIsLazy(i_specs)
  );
}

/**
 * No forward exists, which is why evalForward below only throws.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:driver:printParseErrors erroneously claimed to forward");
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
  return "silver:compiler:driver:printParseErrors";
}

/**
 * Forces specs and checks that its runtime type unifies with a list of decorated RootSpec,
 * wrapping a SilverException from that check in a TraceException naming the child; on success the
 * result is always DriverAction.
 */
@Override
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (TypeRep) Reflection.getType(this.getChild_specs())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException sex) {
    throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:driver:printParseErrors'", sex);
  }
  return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
}

/**
 * Fills the shared synthesized table; until it has run, getSynthesized returns null for run and
 * order too.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // Building this value prints nothing; output happens only when the lambda inside the
      // returned IO action is invoked with an IOToken.
      return new silver.core.PstateIO(false, new NodeFactory<silver.core.NIOVal>() {
        @Override
        public final silver.core.NIOVal invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // The incoming token is forced first; each eprint below returns a new token that
          // replaces it, so messages come out in list order.
          common.IOToken io = (common.IOToken) Util.demandIndex(args, 0);
          // Stays 0 unless a message is printed. Example: specs [A, B], where A has no errors and
          // B has two, prints two lines and gives 1; an empty specs list prints nothing and gives
          // 0.
          int code = 0;
          // Reads the child through the decorated context; each head may be a thunk, so it is
          // demanded before use as a DecoratedNode.
          for (ConsCell specs = (ConsCell) context.childAsIs(i_specs); !specs.nil(); specs = specs.tail()) {
            final DecoratedNode spec = (DecoratedNode) Util.demand(specs.head());
            // Inner walk over one spec's parseErrors; a spec with an empty list adds nothing and
            // leaves code as it was.
            for (ConsCell errs = (ConsCell) spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec); !errs.nil(); errs = errs.tail()) {
              // Each message is joined with a newline, so every error gets its own line on
              // standard error.
              io = io.eprint(new common.StringCatter((common.StringCatter) Util.demand(errs.head()), new common.StringCatter("\n")));
              code = 1;
            }
          }
          // Pairs the last token with the code so that later IO is sequenced after the printing.
          return new common.IOToken.IOVal(io, code);
        }

        @Override
        public final TypeRep getType() {
          // Types the lambda as a one-argument function from IOToken to IOVal of Integer.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:driver:printParseErrors";
        }
      });
    }
  };
  // Reporting what did not parse comes before every other action.
  synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // A constant that does not read the context.
      return Integer.valueOf(0);
    }
  };
}

/**
 * Runtime description of this production, shared through the prodleton field, used to reify a node
 * from an AST and to report its name, signature and counts.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PprintParseErrors> {

@Override
public PprintParseErrors reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only when assertions are enabled; the two annotation arrays must have the same length.
assert annotationNames.length == annotationASTs.length;
{
// The requested result type must unify with DriverAction, or reify fails with a SilverError naming
// both types.
TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
if(!TypeRep.unify(resultType, givenType))
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:printParseErrors AST.");
}

// Exactly one child AST is accepted, matching getChildCount.
if(childASTs.length != 1)
  throw new SilverError("Production silver:compiler:driver:printParseErrors expected 1 child(ren), but got " + childASTs.length + ".");

{
// Any non-empty annotationNames fails this comparison with the empty array.
String[] expectedAnnotationNames = new String[0];
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
  throw new SilverError("Production silver:compiler:driver:printParseErrors expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// Reifies the child as a list of decorated RootSpec; on failure the exception names the
// production, the child specs, the child count 1 and the index 0.
Object c_specs = null;
try {
  c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
} catch(SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:driver:printParseErrors", "specs", 1, 0, e);
}
return new PprintParseErrors(c_specs);
}

/**
 * Takes children[0] as specs; annos is not read.
 */
@Override
public PprintParseErrors constructDirect(final Object[] children, final Object[] annos) {
return new PprintParseErrors(children[0]);
}

@Override
public String getName() {
  return "silver:compiler:driver:printParseErrors";
}

@Override
public RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
  return silver.compiler.driver.util.NDriverAction.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::DriverAction ::= specs::[Decorated RootSpec] ";
}

@Override
public int getChildCount() {
  return 1;
}

@Override
public int getAnnoCount() {
  return 0;
}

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

public static final RTTIManager.Prodleton<PprintParseErrors> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PprintParseErrors> getProdleton() { return prodleton; }
/**
 * Builds nodes from a children array, taking only children[0].
 */
public static final class Factory extends NodeFactory<silver.compiler.driver.util.NDriverAction> {

@Override
public final silver.compiler.driver.util.NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PprintParseErrors(children[0]);
}

@Override
public final AppTypeRep getType() {
  // Curried function type with one list-of-decorated-RootSpec argument, no named parameters and a
  // DriverAction result.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
}

@Override
public final String toString() {
  return "silver:compiler:driver:printParseErrors";
}

}

/**
 * Single shared factory instance.
 */
public static final NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();

}
