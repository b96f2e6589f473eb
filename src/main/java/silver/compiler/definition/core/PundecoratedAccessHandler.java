/*
 * Implements the Expr production undecoratedAccessHandler. Its two children are an
 * already-decorated expression e and a decorated attribute reference q, and it carries one
 * location annotation. Its meaning comes from forwarding: evalForward checks q's found attribute,
 * then invokes either an error-handler factory or the undecoratedAccessHandler factory from q's
 * attribute declaration, passing e, q and the location. evalUndecorate rebuilds a plain access
 * tree e . q, and the unparse equation prints the same shape. Attribute tables are static arrays
 * shared by every instance and indexed by Init constants, while Prodleton and Factory build
 * instances from ASTs or argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;


public final class PundecoratedAccessHandler extends NExpr {
	
	/**
	 * Child indexes used by getChild, the static table setup and the decorated-context lookups; e
	 * is 0 and q is 1, matching the argument order in the constructors, constructDirect and
	 * Factory.invoke.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;

  /**
   * One null entry per child, handed out by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {null,
                                             null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_undecoratedAccessHandler;

  /**
   * Names of local attributes, read by getNameOfLocalAttr; its length equals num_local_attrs, so
   * every local index has a slot.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];

  /**
   * Inherited-attribute equations per child, indexed first by child index; each inner array is
   * sized by the inherited count of that child's nonterminal, Expr for e and QNameAttrOccur for q.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[i_e] = new common.Lazy [NExpr.num_inh_attrs];
		childInheritedAttributes[i_q] = new common.Lazy [NQNameAttrOccur.num_inh_attrs];
	}

  /**
   * For each child, one slot per synthesized attribute of the child's nonterminal, each slot
   * holding its own array of equations; the row arrays start out null.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	static {
		childTransInheritedAttributes[i_e] = new common.Lazy [NExpr.num_syn_attrs][];
		childTransInheritedAttributes[i_q] = new common.Lazy [NQNameAttrOccur.num_syn_attrs][];
	}

  /**
   * Per child, one decoration-site slot for each synthesized attribute of the child's nonterminal.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	static {
		childTransDecSites[i_e] = new common.Lazy [NExpr.num_syn_attrs];
		childTransDecSites[i_q] = new common.Lazy [NQNameAttrOccur.num_syn_attrs];
	}

  /**
   * Local-attribute tables, all sized by num_local_attrs and read through the getLocal...
   * accessors below.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1,
                                                                 -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	// Constructor and fields
	private Object child_e;
	/**
	 * Each child slot holds the value as given, which may be lazy, until its getter runs once and
	 * replaces it with the demanded DecoratedNode.
	 */
	private Object child_q;
	
	/**
	 * The location annotation is handed to the NExpr superclass, and the children are stored
	 * unevaluated so that they are forced only by their getters.
	 */
	public PundecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    

		child_e = c_e;
		child_q = c_q;
	}

	/**
	 * Convenience constructors that supply false for isUniqueInvocation or null for origin and
	 * then delegate to the main constructor.
	 */
	public PundecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(origin, false, c_e , c_q , a_silver_core_location);
	}
public PundecoratedAccessHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e , c_q , a_silver_core_location);
	}

	public PundecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, c_e , c_q , a_silver_core_location);
	}

	// Child getters.
	public final DecoratedNode getChild_e()  {
		// Util.demand forces the stored value; writing the result back means later calls return
		// the same DecoratedNode without evaluating it again.
		final DecoratedNode result = Util.<DecoratedNode>demand(child_e);
		child_e = result;
		return result;
	}
	public final DecoratedNode getChild_q()  {
		final DecoratedNode result = Util.<DecoratedNode>demand(child_q);
		child_q = result;
		return result;
	}
	// Child indexed getter.
	public Object getChild(final int index)  {
		// Indexed access that forces the child; any index other than 0 or 1 returns null.
		switch (index) {
			case 0:
				return getChild_e();
			case 1:
				return getChild_q();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored slot without forcing it, so the result may be a thunk or an already
	 * demanded node.
	 */
	public Object getChildLazy(final int index)  {
		switch (index) {
			case 0:
				return child_e;
			case 1:
				return child_q;
			default:
				return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		// No child of this production has a decoration site, so every index yields null.
		switch (index) {
			default:
				return null;
		}
	}

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
	// Synthesized attributes storage.
@Override
	public  common.Lazy getSynthesized(final int index) {
		// Returns the shared equation for the given synthesized index; an index outside
		// NExpr.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	
	// Local inherited attribute storage.
@Override
	public  common.Lazy[]getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	// Child inherited attribute storage.
	@Override
public  common.Lazy[]getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
public  common.Lazy[][]getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	
	// Child trans inherited attribute storage.
	@Override
public  common.Lazy[][]getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	
	@Override
public  common.Lazy[]getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	// Child trans decoration sites.
	public  common.Lazy[]getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Both children are undecorated through Thunk.transformUndecorate on their lazy decorated
		// forms, and the dot token and the location are thunks, so none of this work happens until
		// a field is demanded.
		return new Paccess(false , Thunk.transformUndecorate(context.childDecoratedLazy(i_e)) , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The rebuilt dot token has the text "." and a bogus location, since this
				// production has no token child to take one from.
				return new TDot_t(new StringCatter(".") , PbogusLoc.invoke(new OriginContext(context.getNode() , null)));
			}
		}) , Thunk.transformUndecorate(context.childDecoratedLazy(i_q)) , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The location comes from the term that was decorated for this context, cast to
				// Alocation so its location annotation can be read.
				return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode() , null) , context)))).getAnno_silver_core_location();
			}
		}));
	}
	/**
	 * Always true, because this production defines its meaning through evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Selects a NodeFactory, then invokes it with e, q and a location thunk. When q's found
		// attribute is false, the factory comes from PerrorDecoratedAccessHandler through
		// invokeNamedPartial. Otherwise q's attrDcl is decorated with this context and no extra
		// inherited attributes, and its undecoratedAccessHandler attribute supplies the factory.
		// Because the conditional is tested first, attrDcl is demanded only when found is true.
		return (Node)(((!(((Boolean)(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)))).booleanValue()) ? PerrorDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null) : ((NodeFactory)(((Decorable)(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo)))).invoke(new OriginContext(context.getNode() , null), new Object[] {context.childDecoratedLazy(i_e) , context.childDecoratedLazy(i_q) , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Same location lookup as in evalUndecorate, delayed until the forward's location
				// is demanded.
				return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode() , null) , context)))).getAnno_silver_core_location();
			}
		})}, null));
	}
	
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public  common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public  common.Lazy getLocalDecSite(final int key) {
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
  
  @Override
  public String getName() {
    // Full production name, identical to the one returned by Prodleton.getName and
    // Factory.toString.
    return "silver:compiler:definition:core:undecoratedAccessHandler";
  }

  
  @Override
  public final TypeRep getType() {
    // Checks each child's runtime type against its declared Decorated type before returning Expr,
    // and this forces both children through their getters. A failed unification raises
    // SilverInternalError, which, like any SilverException from the check, is wrapped in a
    // TraceException that names the child.
    try {
				if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch (final SilverException e) {
				throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:undecoratedAccessHandler'", e);
			}
		try {
				if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch (final SilverException e) {
				throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:undecoratedAccessHandler'", e);
			}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  // AST definition.
  public static final class Prodleton extends RTTIManager.Prodleton<PundecoratedAccessHandler> {
    @Override
    public PundecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Rebuilds a node from an AST. Before reifying anything it checks that the requested type
      // unifies with Expr, that exactly 2 child ASTs are given, and that the annotation names are
      // exactly silver:core:location.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:undecoratedAccessHandler AST.");
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:core:undecoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {
                                                    "silver:core:location",
                                                  };
      // Arrays.equals demands the same names in the same order; for example, an empty
      // annotationNames array has length 0 and fails against the one expected name.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:undecoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_e = null;
      try {
        // Each child is reified against its Decorated type; on failure the error is rethrown with
        // the child name, the child count 2 and the child's index, so the trace points at that
        // child.
        c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[i_e]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "e", 2, i_e, e);
      }
      Object c_q = null;
      try {
        c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[i_q]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "q", 2, i_q, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation is read from annotationASTs[0], which the name check above
        // guarantees is silver:core:location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "silver:core:location", e);
      }
      return new PundecoratedAccessHandler(c_e, c_q, a_silver_core_location);
    }
    @Override
    public PundecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations by position, and counter restarts at 0 for the annotation
      // array, so annos[0] is the location. Arrays shorter than 2 children or 1 annotation throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c_q = children[counter];
      counter++;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PundecoratedAccessHandler(c_e, c_q, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:undecoratedAccessHandler";
    }
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text: both children are Decorated! types and the result is Expr.
      return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PundecoratedAccessHandler> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PundecoratedAccessHandler> prodleton = new Prodleton();

  // NodeFactory for convenience.
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node by position, with children[0] as e, children[1] as q and annotations[0] as
      // the location.
      return new PundecoratedAccessHandler(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of 2 positional parameters and the named location parameter,
      // applied in turn to Decorated Expr, Decorated QNameAttrOccur and Location, with Expr as the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String []{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:undecoratedAccessHandler";
    }
  }
  public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Installs equations into the static synthesizedAttributes table shared by all instances;
	 * until it runs, the unparse slot is null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
	  // The only equation this production defines directly: unparse is e's unparse appended to "."
	  // appended to q's unparse, using the String Semigroup instance. The inner append sits in a
	  // thunk, and both child unparses are read lazily. For example, if e unparses to "x" and q to
	  // "y", the result is "x.y".
	  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode() , null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode() , null), new Object[] {new StringCatter(".") , context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
			}
		})}, null);
      }
    };
	}
}
