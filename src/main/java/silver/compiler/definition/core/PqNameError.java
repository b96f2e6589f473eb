/*
 * Defines a `QName` tree node that carries a list of `Message` values instead of a real name, plus
 * a `silver:core:location` annotation. The message child is kept lazily until it is first
 * demanded. The node never forwards. Its attribute equations live in static tables, filled once by
 * `initProductionAttributeDefinitions`, and are shared by every instance. The name attributes
 * yield fixed error text, and each of the three lookup attributes yields an `errorLookup` node
 * built from the same message child. `Prodleton` rebuilds the node from an AST after checking its
 * type, arity and annotation names, and `Factory` builds it directly from child and annotation
 * arrays.
 */
package silver.compiler.definition.core;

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
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PqNameError extends NQName {
	public static final int i_msg = 0;
	public static final String[] childTypes = {null};
	/**
	 * The count comes from `Init`, and every per-local array below is sized by it, so the local
	 * tables always have one slot per local attribute index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and indexed by the attribute indices in `Init`, so equations belong
	 * to the production and are not set per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Each of the child tables has exactly one row because the production has one child, `msg` at
	 * index `i_msg`.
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
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; /* defaults to zero value */
	/**
	 * Holds either an unevaluated thunk or, once `getChild_msg` has run, the forced `ConsCell`.
	 */
	private Object child_msg;
	/**
	 * The `origin` argument is accepted but neither stored nor passed to the superclass here.
	 */
	public PqNameError(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.child_msg = c_msg;
	}
	public PqNameError(final NOriginInfo origin, final Object c_msg, final Object anno_silver_core_location) {
		this(origin, false, c_msg, anno_silver_core_location);
	}
	public PqNameError(final boolean isUniqueInvocation, final Object c_msg, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, c_msg, anno_silver_core_location);
	}
	public PqNameError(final Object c_msg, final Object anno_silver_core_location) {
		this(null, c_msg, anno_silver_core_location);
	}
	/**
	 * Forces the child through `Util.demand` and writes the result back into the field, so later
	 * calls and `getChildLazy` see the evaluated list without evaluating again.
	 */
	public final ConsCell getChild_msg() {
		ConsCell result = (ConsCell)Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	/**
	 * Only index 0 exists; any other index yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_msg();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_msg;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Since `hasForward` returns false, reaching this method means a caller ignored that answer,
	 * so it fails with an internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:qNameError erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:core:qNameError";
	}
	/**
	 * Forces the `msg` child and unifies its runtime type with `[Message]`. A mismatch is raised
	 * as an internal error and then wrapped in a `TraceException` naming the child. On success the
	 * result is always the base type `QName`.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(
					new AppTypeRep(
							new BaseTypeRep("[]"),
							new BaseTypeRep("silver:langutil:Message")),
					Reflection.getType(
							getChild_msg()))
			) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException silen) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:qNameError'", silen);
		}
		return new BaseTypeRep("silver:compiler:definition:core:QName");
	}
	/**
	 * Fills the static synthesized-attribute table. Until this runs, `getSynthesized` returns null
	 * for these slots, so it must run before any such attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The `name` attribute is always the fixed text "err".
					return new StringCatter("err");
				}
			};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Unparsing always gives "<err>", whatever the messages are.
					return new StringCatter("<err>");
				}
			};
		synthesizedAttributes[Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Builds a `qNameTypeId` node whose token is an upper-case identifier with
					// text "Err". Both thunks put off reading the location until they are
					// demanded.
					return new PqNameTypeId(
						false,
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// `PgetTermThatWasDecorated` recovers the undecorated node from
								// `context`, and the location annotation is read from that node.
								return new TIdUpper_t(
									new StringCatter("Err"),
									((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
							}
						}),
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
				}
			};
		// The base-name location is just this node's own location annotation.
		synthesizedAttributes[Init.silver_compiler_definition_core_baseNameLoc__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			};
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// `childAsIsLazy` passes the message list on without forcing it. The
					// `errorLookup` node is decorated with this node's context as parent and with
					// no inherited, trans-inherited or forward tables.
					return new PerrorLookup(
						false,
						context.childAsIsLazy(i_msg)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				}
			};
		// Uses the same construction as `lookupValue`, so a type lookup carries the same messages.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new PerrorLookup(
						false,
						context.childAsIsLazy(i_msg)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				}
			};
		// Attribute lookups are built the same way again, from the same unforced `msg` child.
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new PerrorLookup(
						false,
						context.childAsIsLazy(i_msg)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				}
			};
	}
	public static final RTTIManager.Prodleton<PqNameError> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameError> {
		@Override
		public PqNameError reify(NAST origAST, final ConsCell rules, TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			// Type assertions
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " +
										resultType.toString() + ", but found " +
										givenType.toString() +
										" production silver:compiler:definition:core:qNameError AST.");
			// Arity checks
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:qNameError expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = 
				new String[] {
					"silver:core:location"
				};
			// `Arrays.equals` compares element by element, so both count and order must match. For
			// example, `["silver:core:location"]` passes, while an empty array fails with a
			// message listing "none".
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:qNameError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Reflect children
			Object c_msg = null;
			try {
				c_msg = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(SilverException silen) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameError", "msg", 1, 0, silen);
			}
			// Reflect annotations
			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException silen) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:qNameError", "silver:core:location", silen);
			}
			// The node is built without origin information, through the two-argument constructor.
			return new PqNameError(c_msg, anno_silver_core_location);
		}
		@Override
		public PqNameError constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_msg = (Object)children[counter];
			counter += 1;
			counter = 0; // annotations
			final Object anno_silver_core_location = (Object)annotations[counter];
			counter += 1;
			return new PqNameError(c_msg, anno_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:qNameError";
		}
		@Override
		public RTTIManager.Nonterminalton<NQName> getNonterminalton() {
			return NQName.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature: one child `msg` of type `[Message]`, producing a `QName`.
			return "top::QName ::= msg::[Message] " ;
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PqNameError> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NQName> factory = new Factory();
	public static final class Factory extends NodeFactory<NQName> {
		@Override
		public final NQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; the node is built from the first child and the first
			// annotation only.
			return new PqNameError(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a function with one positional parameter and the named parameter
			// "location", applied first to `[Message]`, then to `Location`, and finally to the
			// result type `QName`.
			return new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(
									1,
									new String[] {"location"}),
								new AppTypeRep(
									new BaseTypeRep("[]"),
									new BaseTypeRep("silver:langutil:Message"))),
							new BaseTypeRep("silver:core:Location")),
						new BaseTypeRep("silver:compiler:definition:core:QName"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:qNameError";
		}
	}
}
