/*
 * Gives a node that converts the value of its single ASTExpr child to a float AST, and prints
 * itself as toFloat applied to the child. The child is stored lazily and reached through
 * index-based accessors, where index 0 is the only valid one. Two synthesized attributes are
 * installed by initProductionAttributeDefinitions into static tables shared by every instance and
 * indexed by Init attribute numbers: pp and value. The value attribute decorates the child's value
 * and matches it against the boolean, float, integer and string AST forms, following forwards
 * until one of them matches. The nested Prodleton rebuilds a node from a reflected AST, and
 * Factory builds one from a children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

 public final class PtoFloatASTExpr extends NASTExpr {
	/**
	 * Index of the only child, used by getChild, evalUndecorate, reify and the attribute code
	 * below.
	 */
	public static final int i_a = 0;

	/**
	 * Holds one entry per child, so its length of 1 agrees with getNumberOfChildren and
	 * getChildCount.
	 */
	public static final String[] childTypes = {
			"silver:rewrite:ASTExpr" };

	/**
	 * Every local-attribute table below is sized by this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toFloatASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables belong to the production rather than to an instance, and attribute numbers
	 * index them; synthesizedAttributes slots stay null until initProductionAttributeDefinitions
	 * fills them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * The outer index selects the child and the inner index selects an inherited attribute; the
	 * static block allocates the single child row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {

		childInheritedAttributes[0] = new Lazy[num_inh_attrs]
			;
	}

	/**
	 * Only the per-synthesized-attribute row for child 0 is allocated here, and its inner arrays
	 * stay null.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

	static {

		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];

	}

	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	static {

		childTransDecSites[0] = new Lazy[num_syn_attrs];

	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
			-1
		};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public static final RTTIManager.Prodleton<PtoFloatASTExpr> prodleton = new Prodleton();

	public static final NodeFactory<NASTExpr> factory = new Factory();
	/**
	 * Holds either an unevaluated thunk or, after getChild_a has run, the demanded NASTExpr
	 * itself.
	 */
	private Object child_a;
	public PtoFloatASTExpr(final NOriginInfo origin, final Object c_a) {
		this(origin, false, c_a);
	}

	public PtoFloatASTExpr(final boolean isUniqueInvocation, final Object c_a) {
		this(null, isUniqueInvocation, c_a);
	}
	public PtoFloatASTExpr(final Object c_a) {
		this(null, c_a);
	}
	@SuppressWarnings ("unchecked")
	public PtoFloatASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a) {
		super(isUniqueInvocation);
		this.child_a = c_a;

	}
	/**
	 * Demands the child and writes the result back into child_a, so later calls skip evaluation
	 * and getChildLazy then returns the evaluated node instead of the thunk.
	 */
	public final NASTExpr getChild_a() {
		final NASTExpr result = (NASTExpr) Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}

	@Override
    public Object getChild(final int index) {
		// Any index other than 0 yields null rather than throwing.
		switch(index) {
			case 0: return getChild_a();
			default: return null;
		}
	}

	@Override
    public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_a;
			default: return null;
		}
	}

	@Override
    public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch(index) {

			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int attrOcc) {
		// There is no bounds check, so an index at or beyond num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[attrOcc];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrOcc) {
		return localInheritedAttributes[attrOcc];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int attrOcc) {
		// The argument selects a row of the per-child table, and with one child only 0 is in
		// range.
		return childInheritedAttributes[attrOcc];
	}
@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int attrOcc) {
		return localTransInheritedAttributes[attrOcc];
	}
@Override
	public Lazy[][] getChildTransInheritedAttributes(final int attrOcc) {
		return childTransInheritedAttributes[attrOcc];
	}
@Override
	public Lazy[] getLocalTransDecSites(final int attrOcc) {
		return localTransDecSites[attrOcc];
	}
@Override
	public Lazy[] getChildTransDecSites(final int attrOcc) {
		return childTransDecSites[attrOcc];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a plain node from the child's undecorated lazy value; the origin is not carried
		// over.
		return new PtoFloatASTExpr(context.childUndecoratedLazy(i_a));
	}
	@Override
	public boolean hasForward() {
		// evalForward throws, so callers must check this first, as the value match loop does
		// before calling forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:rewrite:toFloatASTExpr" + " erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:rewrite:toFloatASTExpr";
	}
 
	@Override
	public final TypeRep getType() {
		// Checks that the child's runtime type unifies with ASTExpr, and throws
		// SilverInternalError if it does not; a SilverException raised while checking is rethrown
		// as a TraceException naming child a.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:toFloatASTExpr'", e);
		}
 
		// The result type is fixed, whatever the child turns out to be.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtoFloatASTExpr> {
		@Override
		public PtoFloatASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled, so a length mismatch otherwise
			// passes silently to the name comparison.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
 
			// Rejects a request for any other result type; for example, asking for String raises a
			// SilverError.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toFloatASTExpr AST.");
			}
			 
			// Exactly one child AST is accepted; given 2, the message reads "expected 1
			// child(ren), but got 2.".
			if(childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:toFloatASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
		
			// No annotations are accepted, so any non-empty names array fails the Arrays.equals
			// test.
			final String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames,expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:toFloatASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
 
			Object c_a = null;
			try {
				// The child is reified as an ASTExpr with the same rules, and a failure is
				// rewrapped so the trace names this production and child a.
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:toFloatASTExpr", "a", 1, 0, e);
			}
	       
			return new PtoFloatASTExpr(c_a);
		}
		@Override
		public PtoFloatASTExpr constructDirect(final Object[] children, final Object annotations[]) {
			// Takes children[0] as it is, and ignores annotations.
			Object c_a = null;
			int counter = 0;
			c_a = children[counter];
			counter++;
			counter = 0;
			return new PtoFloatASTExpr(
				c_a
			);
		}
		 
		@Override
		public String getName() {
			return "silver:rewrite:toFloatASTExpr";
		}
		 
		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
 
		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr ";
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
	}

	@Override
	public RTTIManager.Prodleton<PtoFloatASTExpr> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored, and children[0] may still be an
			// unevaluated thunk.
			return new PtoFloatASTExpr(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function of one ASTExpr argument returning ASTExpr, with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
					new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:toFloatASTExpr";
		}
	}
 
	static void initProductionAttributeDefinitions() {
		// Fills the pp and value slots of the shared synthesized table at the Init attribute
		// indices.
		final Lazy[] SYN = synthesizedAttributes;
		{
			// Concatenates the text "toFloat(", the child's pp document rendered through the Show
			// instance for Document, and ")"; a child printing as x yields toFloat(x). Each piece
			// is a thunk, so the child's pp is computed only when the document is forced.
			SYN[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@SuppressWarnings ("unchecked")
			
public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
 return 
				new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Ptext(false, new StringCatter("toFloat(")); }}), new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
					new OriginContext(context.getNode(), null),
					new Object[] {
				 
						context.childDecoratedSynthesizedLazy(i_a,
						Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
					},
					null); }}));
 }}), new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Ptext(false, new StringCatter(")")); }}));}
		};

			// The whole match is wrapped in thunks, so nothing about the child is evaluated until
			// this attribute is demanded.
			SYN[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@SuppressWarnings ("unchecked")
			
public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
 return 
				new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		// value of the child, matched against the primitive AST forms below
		final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return new OriginContext(context.getNode(), null).attrAccessCopy(
				(NAST)context.childDecorated(
					i_a
				)
					.synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
				)
			; }});
		// The matched value is decorated with no inherited attributes in this node's context
		// before the cases are tried.
		return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		// When no case matches, raises a Perror with the message "Invalid values".
		final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
				new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:402:4\n"))); }});
		return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
				new StringCatter("Invalid values"))); }}).eval(); }});
		// Each pass tests the current scrutinee against the four primitive AST productions and
		// returns on the first match.
		return new PatternLazy<DecoratedNode, NAST>() {
	@Override
	public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		// try each case on the scrutinee, then on what it forwards to
		while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.getNode();
			// Reads child 0 as a Boolean and builds a new PfloatAST from the Boolean toFloat
			// member, marked with a new construction origin; for example, booleanAST(true) becomes
			// floatAST(toFloat(true)).
			if (scrutineeNode instanceof PbooleanAST) {
				final Thunk<Boolean> boolChild = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	@Override
	public final Boolean eval() {
return (Boolean) scrutinee.childAsIs(0); }});
				return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) matchFail.eval(); }});
		return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		final Thunk<Boolean> b = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
	@Override
	public final Boolean eval() {
return (Boolean) boolChild.eval(); }});
		return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
				new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Isilver_core_ConvertiblePrim_Boolean().getMember_toFloat().invoke(
					new OriginContext(context.getNode(), null), new Object[] { b }, null); }})); }}).eval(); }}).eval();
			}
			// A float value is rebuilt as a new PfloatAST whose payload goes through the Float
			// toFloat member, rather than being returned unchanged.
			if (scrutineeNode instanceof PfloatAST) {
				final Thunk<Float> floatChild = new Thunk<Float>(new Thunk.Evaluable<Float>() {
	@Override
	public final Float eval() {
return (Float) scrutinee.childAsIs(0); }});
				return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) matchFail.eval(); }});
		return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		final Thunk<Float> f = new Thunk<Float>(new Thunk.Evaluable<Float>() {
	@Override
	public final Float eval() {
return (Float) floatChild.eval(); }});
		return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
				new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Isilver_core_ConvertiblePrim_Float().getMember_toFloat().invoke(
					new OriginContext(context.getNode(), null), new Object[] { f }, null); }})); }}).eval(); }}).eval();
			}
			// An integer is converted by the Integer toFloat member; for example, integerAST(3)
			// yields floatAST(toFloat(3)).
			if (scrutineeNode instanceof PintegerAST) {
				final Thunk<Integer> intChild = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
	@Override
	public final Integer eval() {
return (Integer) scrutinee.childAsIs(0); }});
				return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) matchFail.eval(); }});
		return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		final Thunk<Integer> i = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
	@Override
	public final Integer eval() {
return (Integer) intChild.eval(); }});
		return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
				new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(
					new OriginContext(context.getNode(), null), new Object[] { i }, null); }})); }}).eval(); }}).eval();
			}
			// A string payload is handed to the String toFloat member, and how it parses the text
			// is up to that instance.
			if (scrutineeNode instanceof PstringAST) {
				final Thunk<StringCatter> stringChild = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	@Override
	public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0); }});
				return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
return (NAST) matchFail.eval(); }});
		return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
	@Override
	public final NAST eval() {
		final Thunk<StringCatter> s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	@Override
	public final StringCatter eval() {
return (StringCatter) stringChild.eval(); }});
		return new PfloatAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
				new Thunk(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(
					new OriginContext(context.getNode(), null), new Object[] { s }, null); }})); }}).eval(); }}).eval();
			}
			// When none of the four cases matches and the node cannot forward, the match fails
			// with "Invalid values". Otherwise the loop moves to the forwarded node and retries,
			// so a production that forwards to, say, integerAST is still converted.
			if (!scrutineeIter.getNode().hasForward()) {
				return (NAST) matchFail.eval();
			}
			scrutineeIter = scrutineeIter.forward();
		}
	}}.eval(context,
				((NAST) matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)); }}).eval(); }}).eval();}
		};

	}
	}

}
