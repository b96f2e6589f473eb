/*
 * Builds the tree node for a declaration that propagates a list of attributes on one named
 * nonterminal, leaving out a list of excluded productions. The node holds three children
 * (attribute names, nonterminal name, excluded production names) and a location annotation. The
 * children are kept unforced until first read. The node's meaning comes from forwarding: when
 * looking up the nonterminal yields errors it forwards to an error declaration, and otherwise it
 * forwards to its local dcl attribute. That attribute joins one propagate-aspect declaration for
 * each included production into a single appended declaration. The static attribute tables are
 * shared by every instance and filled by initProductionAttributeDefinitions, while the nested
 * Prodleton and Factory create instances from reflected ASTs or argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.Decorable;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnull;

/**
 * An AGDcl node whose equations live in static tables indexed by attribute number, so instances
 * carry only their three children and the location passed to the superclass.
 */
public final class PpropagateOnOneNTDcl extends NAGDcl {


/**
 * Child positions used with childDecorated, childUndecoratedLazy and getChild; they must match the
 * constructor argument order and the order of childTypes and of reify.
 */
public static final int i_attrs = 0;
public static final int i_nt = 1;
public static final int i_ps = 2;
/**
 * Declared nonterminal of each child, in the same order as the i_ indices, reported through the
 * Prodleton.
 */
public static final String [] childTypes = {"silver:compiler:definition:core:NameList","silver:compiler:definition:core:QName","silver:compiler:extension:autoattr:ProdNameList"};
/**
 * Number of local attributes on this production, which sizes every local table below;
 * includedProds and dcl are addressed by their Init indices within it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl;
/**
 * Name of each local attribute by index, read by getNameOfLocalAttr.
 */
public static final String occurs_local[] = new String[num_local_attrs];
/**
 * Equations for inherited attributes given to the forwarded tree, one slot per AGDcl inherited
 * attribute.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
/**
 * Synthesized equations for this production, one slot per AGDcl synthesized attribute; an empty
 * slot means this production defines no equation for that attribute.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
/**
 * Outer arrays have one entry per child, three in all, and the inner arrays are sized in the
 * static block below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
static {
  // Each child's inherited table is sized by its own nonterminal's inherited count, and its
  // translation tables by its synthesized count, because a Lazy slot is looked up with that
  // nonterminal's attribute indices.
  childInheritedAttributes[0] = new common.Lazy[NNameList.num_inh_attrs];
  childTransInheritedAttributes[0] = new common.Lazy[NNameList.num_syn_attrs][];
  childTransDecSites[0] = new common.Lazy[NNameList.num_syn_attrs];
  childInheritedAttributes[1] = new common.Lazy[NQName.num_inh_attrs];
  childTransInheritedAttributes[1] = new common.Lazy[NQName.num_syn_attrs][];
  childTransDecSites[1] = new common.Lazy[NQName.num_syn_attrs];
  childInheritedAttributes[2] = new common.Lazy[NProdNameList.num_inh_attrs];
  childTransInheritedAttributes[2] = new common.Lazy[NProdNameList.num_syn_attrs][];
  childTransDecSites[2] = new common.Lazy[NProdNameList.num_syn_attrs];
}
/**
 * Equation, decoration site and forward flag for each local, indexed the same way as occurs_local.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * One entry per child, all -1.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either an unforced thunk or the value already forced from it; the typed
   * getters replace the thunk with its value.
   */
  private Object child_attrs;
  private Object child_nt;
  private Object child_ps;
  /**
   * Stores the children as given, without forcing them, and passes the location annotation to the
   * superclass.
   */
  public PpropagateOnOneNTDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attrs, final Object c_nt, final Object c_ps, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_attrs = c_attrs;
    this.child_nt = c_nt;
    this.child_ps = c_ps;
    
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PpropagateOnOneNTDcl(final NOriginInfo origin, final Object c_attrs, final Object c_nt, final Object c_ps, final Object a_silver_core_location) {
    this(origin, false, c_attrs, c_nt, c_ps, a_silver_core_location);
  }

  /**
   * Defaults the origin to null.
   */
  public PpropagateOnOneNTDcl(final boolean isUniqueInvocation, final Object c_attrs, final Object c_nt, final Object c_ps, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attrs, c_nt, c_ps, a_silver_core_location);
    
  }

  /**
   * Uses a null origin and a false isUniqueInvocation.
   */
  public PpropagateOnOneNTDcl(final Object c_attrs, final Object c_nt, final Object c_ps, final Object a_silver_core_location) {
    this(null, c_attrs, c_nt, c_ps, a_silver_core_location);
  }

  /**
   * Forces the child through common.Util.demand and writes the result back into the field, so
   * later calls skip the thunk; a value of another type fails here at the cast.
   */
  public final NNameList getChild_attrs() {
    final NNameList result = (NNameList) common.Util.demand(child_attrs);
    this.child_attrs = result;
    return result;
  }

  public final NQName getChild_nt() {
    final NQName result = (NQName) common.Util.demand(child_nt);
    this.child_nt = result;
    return result;
  }

  public final NProdNameList getChild_ps() {
    final NProdNameList result = (NProdNameList) common.Util.demand(child_ps);
    this.child_ps = result;
    return result;
  }

  /**
   * Forces and returns the child at the given position; any index other than 0, 1 or 2 returns
   * null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_attrs();
    case 1:
      return getChild_nt();
    case 2:
      return getChild_ps();
    default:
      return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may be a thunk or a value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_attrs;
    case 1:
      return child_nt;
    case 2:
      return child_ps;
    default:
      return null;
    }
  }

  /**
   * Defines no decoration site for any child, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads the shared table, so the result is null when this production has no equation for that
   * index.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy from the context's undecorated children and keeps this node's
   * location; the origin is not carried over, because the four-argument constructor sets it to
   * null.
   */
  public common.Node evalUndecorate(final DecoratedNode context) {
    return new PpropagateOnOneNTDcl(context.childUndecoratedLazy(i_attrs), context.childUndecoratedLazy(i_nt), context.childUndecoratedLazy(i_ps), this.anno_silver_core_location);
  }

  /**
   * Always true, so attributes without a local equation are answered by the tree that evalForward
   * returns.
   */
  public boolean hasForward() {
    return true;
  }

  // Forwards to an error declaration if the nonterminal lookup failed, otherwise to the generated aspects.
  public common.Node evalForward(final DecoratedNode context) {
    // The condition wraps the nonterminal lookup's errors list in a thunk and asks whether it is
    // empty; an empty list leads to the dcl branch.
    return (!((Boolean)Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Decorates the nt child, takes its lookupType result and reads that lookup's errors.
        return (((DecoratedNode)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    }))).booleanValue()) ? new PerrorAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The error declaration receives the same errors list that made the condition fail.
        return (((DecoratedNode)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Takes the location from the term this context decorated, so the error declaration points
        // at the whole propagate declaration.
        return (((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
      }
    })) : ((NAGDcl)context.localDecorated(Init.silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl).undecorate());
  }

  /**
   * Inherited attribute equations for the forwarded tree, shared by all instances.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Equation for a local attribute such as includedProds or dcl, looked up by its Init index.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Reports the static count rather than the length of occurs_local, although both have the same
   * value.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Full production name, identical to the one the Prodleton and Factory report.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
  }

  /**
   * Forces each child and checks that its runtime type unifies with its declared nonterminal; a
   * failed check is wrapped in a TraceException naming that child. The result is always AGDcl.
   */
  public final common.TypeRep getType() {
    
    try {
      // A failed unification is raised as SilverInternalError, which the catch below turns into a
      // trace naming the child attrs.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(getChild_attrs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", s);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", s);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), common.Reflection.getType(getChild_ps()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", s);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the shared equation tables, and must run before any instance is decorated, because every
   * getter above reads from these tables.
   */
  static void initProductionAttributeDefinitions() {
    // Puts the three children's unparse strings together, for example attrs "a, b", nt "Expr" and
    // ps "p" give "propagate a, b on Expr excluding p;"; the excluding part is always written,
    // whatever ps unparses to.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("propagate "), new StringCatter(((StringCatter)context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)), new StringCatter(new StringCatter(" on "), new StringCatter(((StringCatter)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter(" excluding "), new StringCatter(((StringCatter)context.childDecorated(i_ps).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList)), new StringCatter(";")))))));
    }};
    // Each child receives the declaration's own env without change: the attribute names here, and
    // the nonterminal and excluded production names in the next two equations.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    childInheritedAttributes[2][silver.compiler.extension.autoattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // Makes the defs collection only if its slot is still empty, so an object already there is not
    // replaced. The base value is the empty list, so this production itself adds no defs.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same pattern for occursDefs, with an empty base.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same pattern for moduleNames, with an empty base.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // Same pattern for the flow specDefs, with an empty base.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.flow.env.CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // includedProds is the list of known productions of the named nonterminal that survive the
    // filter below, in the order getKnownProds returns them.
    localAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean> () {public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Decorates each production's ValueDclInfo with this context and no inherited attributes.
        // It keeps the production only if hasForward is false and its fullName is not among the
        // names of ps. For example, with known productions p, q and r, where q forwards and ps
        // names r, only p is kept.
        return !(((Boolean)((Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo)).booleanValue()) && !((Boolean)silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return (((Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo));
      }
    }), context.childDecoratedSynthesizedLazy(i_ps, silver.compiler.extension.autoattr.Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList))).booleanValue();
      }public final common.TypeRep getType() {
        // Runtime type of the predicate: a one-argument function from ValueDclInfo to Boolean.
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1 , new String[]{}) , new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")) , new common.BaseTypeRep("Boolean"));
      }public final String toString() {
        // Fixed label returned when the predicate is printed.
        return "lambda at silver:compiler:extension:autoattr:Propagate.sv:56:6";
      }}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Asks the environment for the productions known for the nonterminal's full name, taken
        // from the nt child's lookupType result; the env thunk is passed unforced.
        return silver.compiler.definition.env.PgetKnownProds.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return (((DecoratedNode)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    }));
    }};
    // Folds the list of aspects from the right into one declaration. With included productions p1
    // and p2, dcl is appendAGDcl(aspect(p1), appendAGDcl(aspect(p2), emptyAGDcl)). An empty
    // includedProds gives emptyAGDcl alone. evalForward returns dcl undecorated.
    localAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Fixes only the named location argument of appendAGDcl, leaving its two positional
        // children for foldr to fill with an element and the folded rest.
        return ((silver.compiler.definition.core.PappendAGDcl.factory)).invokeNamedPartial(null , new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return (((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
      }
    })});
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Seed of the fold, carrying the location of the whole declaration.
        return (new PemptyAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return (((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
          }
        })));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Maps the partly applied aspect constructor over includedProds, read as-is without
        // decorating it again, giving one AGDcl for each production.
        return ((new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Fixes argument position 1 to the undecorated attrs child and the named location, so the
        // remaining position 0 takes each included production from the map.
        return ((silver.compiler.extension.autoattr.PpropagateAspectDcl.factory).invokePartial(new int[]{1}, new Object[]{common.Thunk.<NAGDcl>transformUndecorate(context.childDecoratedLazy(i_attrs))})).invokeNamedPartial(null , new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The aspect's location is the nt child's location, not the location of the whole
        // declaration used by the append and empty nodes.
        return (((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt))))).getAnno_silver_core_location();
      }
    })});
      }
    }), context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl)}, null));
      }
    })));
    }};
  }

  /**
   * Runtime description of this production, used to rebuild nodes from reflected ASTs and to
   * report names, child types and counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateOnOneNTDcl> {
    
    /**
     * Validates the AST against this production, checking in turn the result type, the child count
     * and the annotation names, then reifies each child and the location with its declared type
     * and builds an instance.
     */
    public PpropagateOnOneNTDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by index, so the two arrays must have the same
      // length.
      assert annotationNames.length == annotationASTs.length;
      
      int ia_silver_core_location = 0;
      
      // Checking to see if the AST has the right results
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Fails when the requested result type does not unify with AGDcl.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnOneNTDcl AST.");
      }
      // Check to see that child length is right
      if(childASTs.length != 3) {
        // Exactly three children are required; any other count throws before any child is reified.
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Check to see all the annotation expected were actually there
      final String[] expectedAnnotationNames = new String[]{"silver:core:location", };
      // The comparison is by element, so the names must be exactly this one annotation; extra,
      // missing or renamed annotations throw.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // child Java variable declarations
      Object c_attrs = null;
      Object c_nt = null;
      Object c_ps = null;
      
      // annotation Java variable declarations
      Object a_silver_core_location = null;
      
      // Reify children, instantiate child nodes if required
      try {
        // Each child is reified against its declared type in order, and a failure is rethrown with
        // the child's name, the child count and the child's position.
        c_attrs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
      } catch (common.exceptions.SilverException silverException) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "attrs", 3, 0, silverException);
      }
      try {
        c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (common.exceptions.SilverException silverException) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "nt", 3, 1, silverException);
      }
      try {
        c_ps = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
      } catch (common.exceptions.SilverException silverException) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "ps", 3, 2, silverException);
      }
      
      // Reify annotations
      try {
        // Location is the only annotation, so it is always at index 0 after the name check above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException silverException) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "silver:core:location", silverException);
      }
      
      // Returns a node with a null origin and a false isUniqueInvocation.
      return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
    }
    
    /**
     * Takes children and annotations by position without length checks, so a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PpropagateOnOneNTDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      // Set positions to give a correct mapping
      final Object c_attrs = children[counter++];
      final Object c_nt = children[counter++];
      final Object c_ps = children[counter++];
      // The counter is reset because annotations are numbered from 0 in their own array.
      counter = 0;
      
      final Object a_silver_core_location = annos[counter++];
      
      return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text naming the three children and their types.
      return "top::AGDcl ::= attrs::NameList nt::QName ps::ProdNameList ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // Only the location annotation.
      return 1;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String [] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  
  }

  /**
   * Every instance returns the one shared Prodleton.
   */
  public common.RTTIManager.Prodleton<PpropagateOnOneNTDcl> getProdleton() { return prodleton; }

  public static final common.RTTIManager.Prodleton<PpropagateOnOneNTDcl> prodleton = new Prodleton();

  /**
   * Builds the node from a positional children array and an annotations array whose index 0 is the
   * location.
   */
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateOnOneNTDcl(children[0], children[1], children[2], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Runtime type of the constructor as a function: three positional children plus the named
      // location argument, giving AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3 , new String[]{"location"}) , new common.BaseTypeRep("silver:compiler:definition:core:NameList")) , new common.BaseTypeRep("silver:compiler:definition:core:QName")) , new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")) , new common.BaseTypeRep("silver:core:Location")) , new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }public final String toString() {
      return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
    }}

  /**
   * Shared factory instance returning nodes typed as NAGDcl.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

}
